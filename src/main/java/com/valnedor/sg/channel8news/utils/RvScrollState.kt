/*
 * Value snapshot of a scroll position: anchor index, the anchor's pixel offset and an absolute
 * pixel offset.
 */
package com.valnedor.sg.channel8news.utils

data class RvScrollState(
    val anchorPos: Int,
    val anchorOffsetPx: Int,
    val absOffsetPx: Int
)
