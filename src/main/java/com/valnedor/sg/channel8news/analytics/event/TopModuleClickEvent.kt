/*
 * Records a top module click as a flag, a title and the featured content label.
 */
package com.valnedor.sg.channel8news.analytics.event

data class TopModuleClickEvent(
    val clickedLinkCount: Boolean,
    val title: String,
    override val featuredContent: String,
) : TopModuleEvent
