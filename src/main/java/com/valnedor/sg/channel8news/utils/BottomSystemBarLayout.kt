/*
 * Groups four bottom-inset measurements into one immutable value with value equality and copy.
 */
package com.valnedor.sg.channel8news.utils

internal data class BottomSystemBarLayout(
    val rootBottomPadding: Int,
    val bottomBarExtraHeight: Int,
    val bottomBarBottomPadding: Int,
    val consumedBottomInset: Int
)
