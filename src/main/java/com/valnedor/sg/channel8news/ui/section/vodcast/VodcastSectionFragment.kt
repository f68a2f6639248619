package com.valnedor.sg.channel8news.ui.section.vodcast

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.custom.view.filternavigation.FilterNavigationView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Koin generation's vodcast section: its filter bar lists the sub-sections, and a chosen one
 * becomes the selected sub-section.
 */
class VodcastSectionFragment : Fragment(R.layout.fragment_filter_section) {
    val viewModel: VodcastSectionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<FilterNavigationView>(R.id.filterNavigationView).onFilterItemSelectedListener =
            SubSectionSelector(viewModel, this)
        viewModel.subSections.observe(viewLifecycleOwner, SubSectionObserver(viewModel, this))
    }
}
