/*
 * Marks the menu as the selected tab and sets the selected category to 0.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.content.model.HomeMenu

fun LandingFragment.onUriMenuSelected(menu: HomeMenu) {
    mainViewModel.updateSelectedTab(
        menu
    )
    navigationViewModel.updateSelectedCategory(0)
}
