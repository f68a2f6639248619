/*
 * Pairs an item style and layout name with their grid parameters.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

data class LayoutConfig(
    val itemStyle: String,
    val layout: String,
    val layoutParams: LayoutParams
)
