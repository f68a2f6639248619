/*
 * Opens a tapped vodcast by its path under the fragment's subsection name, the same way the item
 * action handler opens a path; a null subsection name means nothing opens.
 */
package com.valnedor.sg.channel8news.ui.news.vodcast

import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.navigation.VideoLauncher

class VodcastCaVodcastClickHandler(
    private val model: VodcastCaViewModel,
    private val fragment: VodcastCaFragment
) : (Vodcast) -> Unit {
    override fun invoke(vodcast: Vodcast) {
        val subsectionName = VodcastCaFragment.getSubsectionName(
            fragment,
            model
        )
        subsectionName?.let { it ->
            VideoLauncher.openContent(fragment, vodcast.path, -1, it)
        }
    }
}
