/*
 * Wraps a collector so that each emitted menu list reaches it with a fixed My Feed entry appended
 * at the end.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies the input into a new ArrayList before adding to it, so the caller's list stays unchanged.
 * The added entry has an empty id and dynamic set to true.
 */
private val myFeedMapper: (List<HomeMenu>) -> List<HomeMenu> =
    { list ->
        val list = ArrayList(list)
        list.add(
            HomeMenu(
                id = "",
                label = "My Feed",
                path = "/my-feed",
                variant = "light",
                theme = ScreenTheme.MY_FEED_THEME,
                dynamic = true,
                tag = "My Feed"
            )
        )
        list
    }
class MyFeedMapCollector(
    private val collector: FlowCollector<List<HomeMenu>>
) : FlowCollector<List<HomeMenu>> {
    override suspend fun emit(value: List<HomeMenu>) {
        collector.emit(myFeedMapper(value))
    }
}
