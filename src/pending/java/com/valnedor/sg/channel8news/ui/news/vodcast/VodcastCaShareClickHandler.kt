package com.valnedor.sg.channel8news.ui.news.vodcast

import com.valnedor.sg.channel8news.navigation.VideoLauncher

class VodcastCaShareClickHandler(
    private val model: VodcastCaViewModel,
    private val fragment: VodcastCaFragment
) : (String) -> Unit {
    override fun invoke(path: String) {
        val sectionName = VodcastCaFragment.getSectionName(
            fragment,
            model
        )
        // When no section name is available, nothing is shared and the path is dropped.
        sectionName?.let { it ->
            VideoLauncher.openContent(fragment, path, -1, it)
        }
    }

}
