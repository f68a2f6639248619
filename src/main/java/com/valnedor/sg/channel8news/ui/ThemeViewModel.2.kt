package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

fun resolveHomeTopNavIconColorAttr(
    homeMenuUri: String,
    @ScreenMode screenMode: String,
    activeAppTheme: AppTheme
): Int {
    val prefersDarkTopNavIcons =
        screenMode == "dark" || activeAppTheme == AppTheme.DARK

    // Black icons only on the "/my-feed" home in light mode; a dark screen mode or dark theme
    // gives white.
    return if (homeMenuUri == "/my-feed" && !prefersDarkTopNavIcons) {
        R.attr.commonColorBlack
    } else {
        R.attr.commonColorWhite
    }
}
