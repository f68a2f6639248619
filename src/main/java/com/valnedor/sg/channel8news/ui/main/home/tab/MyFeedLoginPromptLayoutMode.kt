/*
 * Chooses which constraint arrangement the My Feed login prompt uses.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

enum class MyFeedLoginPromptLayoutMode {
    PHONE,
    TABLET_PORTRAIT,
    TABLET_LANDSCAPE,
    ;

    val isTablet: Boolean
        get() = this != PHONE
}
