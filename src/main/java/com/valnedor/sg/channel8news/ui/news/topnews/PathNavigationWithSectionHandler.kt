/*
 * Opens the content at a tapped path, passing the page name derived from the view model as the
 * section; nothing happens when that name is null.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class PathNavigationWithSectionHandler(private val model: TopLatestNewsViewModel, private val fragment: TopLatestNewsFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.pageNameFor(model)?.let { section ->
            VideoLauncher.openContent(fragment, path, -1, section)
        }
    }
}
