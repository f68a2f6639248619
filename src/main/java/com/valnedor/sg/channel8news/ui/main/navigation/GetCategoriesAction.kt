/*
 * Builds the menu list for one navigation tab and returns it paired with the tab id. It adds a
 * fixed My Feed entry to the home menus and picks the first one whose uri matches the tab's uri.
 * If one matches, it puts a HOME_MENU item before the given menus. Every item then gets the
 * current font variant.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.MenuType
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu

class GetCategoriesAction(private val tabId: NavigationTabId, private val viewModel: NavigationViewModel) {
    operator fun invoke(
        it: List<NavigationMenu>,
        list: List<HomeMenu>
    ): Pair<NavigationTabId, List<NavigationMenu>> {
        val menuList = it.toMutableList()
        val resultList = mutableListOf<NavigationMenu>()

        // Copies the list, so adding My Feed leaves the caller's list unchanged; since My Feed
        // goes last, an earlier entry with the same uri wins.
        val homeMenus = list.toMutableList()
        homeMenus.add(
            HomeMenu(
                category = "My Feed",
                uri = "/my-feed",
                screenMode = "light",
                screenTheme = ScreenTheme.MY_FEED_THEME,
            )
        )

        val homeMenuItem = homeMenus.firstOrNull { homeMenuItem ->
            homeMenuItem.uri == viewModel.getTabUri(tabId)
        }
        // With no match, the result is just the given menus; otherwise type is 1 for News, 4 for
        // My Feed, 5 for so-young, 2 otherwise.
        homeMenuItem?.let { menuItem ->
            resultList.add(
                0,
                NavigationMenu(
                    contentId = menuItem.id.toString(),
                    uuid = menuItem.uuid,
                    type = when (menuItem.category) {
                        "News" -> 1
                        "My Feed" -> 4
                        "so-young" -> 5
                        else -> 2
                    },
                    englishLabel = if (menuItem.category == "Entertainment") "Latest"
                    else if (menuItem.category == "so-young") "Just In"
                    else "Realtime",
                    screenMode = menuItem.screenMode,
                    textSize = viewModel.textSizeRepository.getCurrentTextSize(),
                    menuType = MenuType.HOME_MENU,
                    selected = false,
                    isWebView = false
                )
            )
        }
        resultList.addAll(menuList)

        return Pair(tabId, ArrayList(resultList.map { it.applyFontVariant(viewModel.fontVariantRepository.getCurrentFontVariant()) }))
    }
}
