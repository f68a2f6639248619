/*
 * Opens a tapped vodcast by its path through VideoLauncher.openContent, passing as extras the page
 * name the fragment derives for this view model. If pageNameFor returns null, the tap does
 * nothing.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class VodcastClickHandler(private val viewModel: AllSubCategoriesSectionViewModel, private val fragment: AllSubCategoriesSectionFragment) : (Vodcast) -> Unit {
    override fun invoke(vodcast: Vodcast) {
        openVodcast(vodcast)
    }

    private fun openVodcast(vodcast: Vodcast) {
        val extras = fragment.pageNameFor(viewModel)
        if (extras != null) {
            VideoLauncher.openContent(fragment, vodcast.path, -1, extras)
        }
    }
}
