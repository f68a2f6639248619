/*
 * Copies a LandingItemAttribute with a new screen mode and carries that mode down into nested
 * child attributes, but only to a limited depth.
 */
@file:JvmName("LandingItemAttributeKt")

package com.valnedor.sg.channel8news.ui.main.home.adapter

/**
 * With the default maxDepth of 1, the child is copied with depth 0, so any grandchild becomes
 * null.
 */
internal fun LandingItemAttribute.safeCopyWithScreenModeLimitDepth(
    newScreenMode: String,
    maxDepth: Int = 1
): LandingItemAttribute =
    LandingItemAttribute(
        backgroundColor = backgroundColor,
        verticalSpacing = verticalSpacing,
        horizontalSpacing = horizontalSpacing,
        screenMode = newScreenMode,
        scrollAttribute = scrollAttribute,
        childLandingItemAttribute = if (maxDepth > 0) childLandingItemAttribute?.safeCopyWithScreenModeLimitDepth(
            newScreenMode,
            maxDepth - 1
        ) else null
    )
