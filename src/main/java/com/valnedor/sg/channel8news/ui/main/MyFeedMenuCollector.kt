/*
 * Intercepts each menu list from upstream and forwards an extended copy downstream, so the list
 * the upstream emitted is never modified.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import kotlinx.coroutines.flow.FlowCollector

internal class MyFeedMenuCollector(
    private val collector: FlowCollector<List<HomeMenu>>
) : FlowCollector<List<HomeMenu>> {
    override suspend fun emit(value: List<HomeMenu>) {
        // Always append the My Feed menu to the upstream menus
        val contents = value.toMutableList().apply {
            add(
                HomeMenu(
                    title = "My Feed",
                    uri = "/my-feed",
                    screenMode = "light",
                    screenTheme = ScreenTheme.MY_FEED_THEME,
                    enabled = true,
                    category = "My Feed",
                )
            )
        }
        collector.emit(contents)
    }
}
