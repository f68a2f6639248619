/*
 * Holds eight string values in an immutable data class with value-based equality.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

data class SlotGroupMapping(
    val p11: String, val p12: String, val p13: String, val p14: String,
    val p15: String, val p16: String, val p17: String, val p18: String
)
