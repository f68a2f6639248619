package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import android.os.Bundle
import android.view.View
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.ui.news.section.MixableListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A vodcast category's list (the category of the id or path its argument gives): a tapped vodcast
 * opens by its path once the category has loaded.
 */
class VodcastCategorySectionFragment : MixableListFragment() {

    val model: VodcastCategorySectionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(CATEGORY)?.let { model.linkEvent.postValue(Event(it)) }
        model.mixables.observe(viewLifecycleOwner, PagedListObserver<Mixable>(model, this))
    }

    override fun onItemClick(item: Mixable) {
        if (item is Vodcast) ShareClickHandler(model, this)(item.path)
    }

    companion object {
        const val CATEGORY = "category"
    }
}
