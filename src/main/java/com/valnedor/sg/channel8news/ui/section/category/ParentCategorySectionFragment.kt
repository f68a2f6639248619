package com.valnedor.sg.channel8news.ui.section.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The Koin generation's parent category screen; its sub-category sections share its view model
 * through the activity; its filter bar lists the sections. A follow request on a sub-category follows, unfollows or asks for a login.
 */
class ParentCategorySectionFragment : Fragment(R.layout.fragment_filter_section) {
    val viewModel: ParentCategorySectionViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.followRequests.observe(viewLifecycleOwner, EventObserver(CategoryClickHandler(viewModel, this)))
        viewModel.sections.observe(viewLifecycleOwner, FilterSubSectionsObserver(viewModel, this))
    }
}
