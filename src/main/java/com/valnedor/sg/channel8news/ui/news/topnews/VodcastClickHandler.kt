/*
 * Opens a tapped vodcast by its path through VideoLauncher, passing the fragment's page name for
 * the view model as the section; a null page name means nothing opens.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class VodcastClickHandler(private val model: TopLatestNewsViewModel, private val fragment: TopLatestNewsFragment) : (Vodcast) -> Unit {
    override fun invoke(vodcast: Vodcast) {
        fragment.pageNameFor(model)?.let { section ->
            VideoLauncher.openContent(fragment, vodcast.path, -1, section)
        }
    }
}
