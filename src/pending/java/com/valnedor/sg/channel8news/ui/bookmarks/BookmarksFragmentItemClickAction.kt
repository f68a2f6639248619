/*
 * On an item click, hands the adapter's current items to the view model as a mixedListEvents
 * event, then opens the clicked path through VideoLauncher under the fragment's source page name.
 */
package com.valnedor.sg.channel8news.ui.bookmarks

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class BookmarksFragmentItemClickAction(private val model: BookmarksViewModel, private val fragment: BookmarksFragment) : (String) -> Unit {
    override fun invoke(videoId: String) {
        // Pass along mixables to view model
        model.mixedListEvents.postValue(Event(fragment.adapter.items()))
        VideoLauncher.openContent(
            fragment = fragment,
            path = videoId,
            sectionName = fragment.sourcePageName
        )
    }
}
