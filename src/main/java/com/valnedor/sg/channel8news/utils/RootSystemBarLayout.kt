/*
 * Immutable value holding four edge paddings plus the inset amount consumed at each edge, compared
 * by value.
 */
package com.valnedor.sg.channel8news.utils

data class RootSystemBarLayout(
    val leftPadding: Int,
    val topPadding: Int,
    val rightPadding: Int,
    val bottomPadding: Int,
    val consumedLeftInset: Int,
    val consumedTopInset: Int,
    val consumedRightInset: Int,
    val consumedBottomInset: Int,
)
