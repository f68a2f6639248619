/*
 * Column and row counts plus the mapping of slots to groups.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

data class LayoutParams(
    val column: Int,
    val row: Int,
    val slotGroupMapping: SlotGroupMapping
)
