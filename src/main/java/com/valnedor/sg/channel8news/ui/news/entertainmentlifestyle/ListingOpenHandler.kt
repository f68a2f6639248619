/*
 * Opens the content named by a slug through VideoLauncher, labelled with the page name that the
 * fragment resolves for the view model.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class ListingOpenHandler(
    private val model: EntertainmentLifestyleViewModel,
    private val fragment: EntertainmentLifestyleFragment
) : (String) -> Unit {
    override fun invoke(slug: String) {
        // Without a page name, the handler returns without navigating.
        val sectionName = fragment.pageNameFor(model) ?: return
        VideoLauncher.openContent(fragment, slug, -1, sectionName)
    }
}
