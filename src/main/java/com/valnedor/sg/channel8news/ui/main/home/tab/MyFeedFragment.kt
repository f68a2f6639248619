package com.valnedor.sg.channel8news.ui.main.home.tab

import android.content.res.Configuration

/**
 * Phones always get PHONE whatever the orientation. On tablets, anything but landscape falls to
 * portrait.
 */
fun resolveMyFeedLoginPromptLayoutMode(
    isTablet: Boolean,
    orientation: Int
): MyFeedLoginPromptLayoutMode = when {
    !isTablet -> MyFeedLoginPromptLayoutMode.PHONE
    orientation == Configuration.ORIENTATION_LANDSCAPE -> MyFeedLoginPromptLayoutMode.TABLET_LANDSCAPE
    else -> MyFeedLoginPromptLayoutMode.TABLET_PORTRAIT
}

fun shouldApplyMyFeedLoginPromptConstraints(
    isAuthenticated: Boolean,
    promptIsOrWillBeVisible: Boolean
): Boolean = !isAuthenticated && promptIsOrWillBeVisible
