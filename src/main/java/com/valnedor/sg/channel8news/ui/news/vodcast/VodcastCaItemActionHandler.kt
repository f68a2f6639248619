/*
 * Opens content for a received path under the fragment's subsection name rather than its section
 * name.
 */
package com.valnedor.sg.channel8news.ui.news.vodcast

import com.valnedor.sg.channel8news.navigation.VideoLauncher

class VodcastCaItemActionHandler(
    private val model: VodcastCaViewModel,
    private val fragment: VodcastCaFragment
) : (String) -> Unit {
    override fun invoke(path: String) {
        val subsectionName = VodcastCaFragment.getSubsectionName(
            fragment,
            model
        )
        // With no subsection name the path is dropped silently.
        subsectionName?.let { it ->
            VideoLauncher.openContent(fragment, path, -1, it)
        }
    }

}
