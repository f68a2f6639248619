package com.valnedor.sg.channel8news.ui.news.vodcast

import android.os.Bundle
import android.view.View
import com.valnedor.sg.channel8news.domain.model.Article
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.ui.news.section.MixableListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The vodcast CA page: its view model's list, a tapped vodcast, episode or article opened through
 * its handlers. Its arguments give the section and sub-section names that the opened pages report.
 */
class VodcastCaFragment : MixableListFragment() {

    val model: VodcastCaViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.mixables.observe(viewLifecycleOwner, VodcastCaPagedListObserver<Mixable>(model, this))
    }

    override fun onItemClick(item: Mixable) = when (item) {
        is Vodcast -> VodcastCaVodcastClickHandler(model, this)(item)
        is Episode -> VodcastCaEpisodeClickHandler(model, this)(item)
        is Article -> VodcastCaItemActionHandler(model, this)(item.path)
        else -> Unit
    }

    /** The arguments handed on to the article pager that a share opens. */
    fun shareBundle(): Bundle? = arguments

    companion object {
        const val SECTION_NAME = "sectionName"
        const val SUBSECTION_NAME = "subsectionName"

        /** The section's name: the argument, else the page's title. */
        fun getSectionName(fragment: VodcastCaFragment, model: VodcastCaViewModel): String? =
            fragment.arguments?.getString(SECTION_NAME) ?: model.pageTitle.value

        /** The sub-section's name: the argument, else the section's. */
        fun getSubsectionName(fragment: VodcastCaFragment, model: VodcastCaViewModel): String? =
            fragment.arguments?.getString(SUBSECTION_NAME) ?: getSectionName(fragment, model)
    }
}
