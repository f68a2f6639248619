/*
 * Opens the content at a given path through VideoLauncher, under the page name that the fragment
 * resolves for the view model.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class PageOpenHandler(
    private val model: EntertainmentLifestyleViewModel,
    private val fragment: EntertainmentLifestyleFragment
) : (String) -> Unit {
    override fun invoke(path: String) {
        // With no page name, the handler returns and nothing opens.
        val pageName = fragment.pageNameFor(model) ?: return
        VideoLauncher.openContent(fragment, path, -1, pageName)
    }
}
