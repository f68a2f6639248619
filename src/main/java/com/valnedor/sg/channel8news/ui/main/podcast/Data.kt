/*
 * Podcast payload holding items plus their layout config, slot count and tags.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

data class Data(
    val id: String,
    val items: List<Item>,
    val layoutConfig: LayoutConfig,
    val site: String,
    val slotCount: Int,
    val tags: List<String>
)
