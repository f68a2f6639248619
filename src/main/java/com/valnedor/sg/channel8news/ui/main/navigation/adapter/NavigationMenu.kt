/*
 * NavigationMenu describes one menu entry: ids, labels, image, icon, screen mode, text size, menu
 * type and web view settings. applyFontVariant returns a copy with only chineseName converted.
 * screenModeFromType and siteFromType derive a screen mode and a site string from the numeric
 * type, using the category constants.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.content.model.Menu
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant
import java.io.Serializable

data class NavigationMenu(
    val id: String = "",
    override val uuid: String = "",
    val type: Int = 1,
    val image: String = "",
    var chineseName: String = "",
    var englishLabel: String = "",
    val contentId: String? = null,
    var selected: Boolean = false,
    val icon: String = "",
    @ScreenMode
    val screenMode: String? = "light",
    var textSize: TextSize = TextSize.MEDIUM,
    var menuType: MenuType = MenuType.NAVIGATION_MENU,
    val isWebView: Boolean,
    val url: String? = ""
) : Menu(uuid), FontVariable<NavigationMenu>, Serializable {

    override fun applyFontVariant(fontVariant: FontVariant) = copy(
        chineseName = chineseName.applyFontVariant(fontVariant)
    )

    val screenModeFromType: String
        get() = when {
            // Checked in order. An ENT type or a "dark" screenMode gives "dark" before the green
            // test runs, so a SO_YOUNG entry with screenMode "dark" yields "dark". A null or any
            // other value falls through to "light".
            type == CATEGORY_ENT || screenMode == "dark" -> "dark"
            type == CATEGORY_SO_YOUNG || screenMode == "green" -> "green"
            else -> "light"
        }

    val siteFromType: String
        get() = when (type) {
            CATEGORY_NEWS -> "8world"
            CATEGORY_ENT -> "8worldvibes"
            CATEGORY_SO_YOUNG -> "8worldsoyoung"
            else -> ""
        }
}
