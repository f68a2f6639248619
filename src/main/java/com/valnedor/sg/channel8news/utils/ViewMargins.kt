/*
 * Holds four integer margins, one for each side of a view.
 */
package com.valnedor.sg.channel8news.utils

internal data class ViewMargins(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
