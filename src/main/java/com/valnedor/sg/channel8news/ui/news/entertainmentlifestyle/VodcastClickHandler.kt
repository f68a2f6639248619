/*
 * Opens a tapped vodcast by its path through VideoLauncher, labelled with the page name that the
 * fragment resolves for the view model.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class VodcastClickHandler(
    private val model: EntertainmentLifestyleViewModel,
    private val fragment: EntertainmentLifestyleFragment
) : (Vodcast) -> Unit {
    override fun invoke(vodcast: Vodcast) {
        openVodcast(vodcast)
    }

    private fun openVodcast(vodcast: Vodcast) {
        // With no page name, the handler returns and the tap has no effect.
        val sectionName = fragment.pageNameFor(model) ?: return
        VideoLauncher.openContent(fragment, vodcast.path, -1, sectionName)
    }
}
