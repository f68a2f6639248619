/*
 * Splits entries into two kinds; CategoryAdapter gives HOME_MENU entries fixed icons and labels
 * and keeps them out of shake, remove and add controls.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

enum class MenuType {
    NAVIGATION_MENU,
    HOME_MENU
}
