/*
 * Turns system bar insets into padding and consumed-inset numbers with pure functions that touch
 * no views. resolveRootLayout picks which root edges to pad, and resolveBottomLayout sends the
 * bottom inset to the root, to a bottom bar, or nowhere.
 */
package com.valnedor.sg.channel8news.utils

object SystemBarInsetsPolicy {

    /**
     * Each padding equals its consumed inset. Top drops to zero when content overlaps the status
     * bar, and bottom drops to zero when content handles it.
     */
    fun resolveRootLayout(
        insets: SystemBarInsets,
        overlapsStatusBar: Boolean,
        contentHandlesBottomInsets: Boolean
    ): RootSystemBarLayout {
        return RootSystemBarLayout(
            leftPadding = insets.left,
            topPadding = if (overlapsStatusBar) 0 else insets.top,
            rightPadding = insets.right,
            bottomPadding = if (contentHandlesBottomInsets) 0 else insets.bottom,
            consumedLeftInset = insets.left,
            consumedTopInset = if (overlapsStatusBar) 0 else insets.top,
            consumedRightInset = insets.right,
            consumedBottomInset = if (contentHandlesBottomInsets) 0 else insets.bottom
        )
    }

    internal fun resolveBottomLayout(
        bottomInset: Int,
        isBottomBarVisible: Boolean,
        isFullscreen: Boolean
    ): BottomSystemBarLayout {
        // A visible bottom bar takes priority over fullscreen. For example, an inset of 48 gives
        // the bar 48 extra height and 48 padding, with root padding 0.
        return when {
            isBottomBarVisible -> BottomSystemBarLayout(
                rootBottomPadding = 0,
                bottomBarExtraHeight = bottomInset,
                bottomBarBottomPadding = bottomInset,
                consumedBottomInset = bottomInset
            )

            isFullscreen -> BottomSystemBarLayout(
                rootBottomPadding = 0,
                bottomBarExtraHeight = 0,
                bottomBarBottomPadding = 0,
                consumedBottomInset = 0
            )

            else -> BottomSystemBarLayout(
                rootBottomPadding = bottomInset,
                bottomBarExtraHeight = 0,
                bottomBarBottomPadding = 0,
                consumedBottomInset = bottomInset
            )
        }
    }
}
