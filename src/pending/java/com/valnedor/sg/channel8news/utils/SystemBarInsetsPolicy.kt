package com.valnedor.sg.channel8news.utils

object SystemBarInsetsPolicy {

    /**
     * The same inset goes to both padding and margin, except that overlapsStatusBar zeroes the top
     * and contentHandlesBottomInsets zeroes the bottom.
     */
    fun resolveRootLayout(
        insets: SystemBarInsets,
        overlapsStatusBar: Boolean,
        contentHandlesBottomInsets: Boolean
    ): RootSystemBarLayout {
        return RootSystemBarLayout(
            paddingLeft = insets.left,
            paddingTop = if (overlapsStatusBar) 0 else insets.top,
            paddingRight = insets.right,
            paddingBottom = if (contentHandlesBottomInsets) 0 else insets.bottom,
            marginLeft = insets.left,
            marginTop = if (overlapsStatusBar) 0 else insets.top,
            marginRight = insets.right,
            marginBottom = if (contentHandlesBottomInsets) 0 else insets.bottom
        )
    }

    fun resolveBottomLayout(
        bottomInset: Int,
        isBottomBarVisible: Boolean,
        isFullscreen: Boolean
    ): BottomSystemBarLayout {
        // The order matters: a visible bottom bar wins over fullscreen. The bar reserves the inset
        // as margin, fullscreen drops it, and otherwise it becomes padding that is only kept when
        // expanded.
        return when {
            isBottomBarVisible -> BottomSystemBarLayout(
                paddingBottom = 0,
                marginBottom = bottomInset,
                collapsedHeight = bottomInset,
                expandedHeight = bottomInset
            )

            isFullscreen -> BottomSystemBarLayout(
                paddingBottom = 0,
                marginBottom = 0,
                collapsedHeight = 0,
                expandedHeight = 0
            )

            else -> BottomSystemBarLayout(
                paddingBottom = bottomInset,
                marginBottom = 0,
                collapsedHeight = 0,
                expandedHeight = bottomInset
            )
        }
    }
}
