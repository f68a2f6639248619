/*
 * Opens the content at a tapped path through VideoLauncher, using the fragment's page name for the
 * view model; a null page name opens nothing.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class PathNavigationHandler(private val model: TopLatestNewsViewModel, private val fragment: TopLatestNewsFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.pageNameFor(model)?.let { sln ->
                VideoLauncher.openContent(fragment, path, -1, sln)
        }
    }
}
