/*
 * Bundles the tab array and text size unchanged into one Pair so both travel as one combined
 * value.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.ui.fontsize.TextSize

internal fun navigationTabsWithTextSizeLambda(
    navigationTabs: Array<NavigationTabId>,
    textSize: TextSize
): Pair<Array<NavigationTabId>, TextSize> {
    return Pair(navigationTabs, textSize)
}
