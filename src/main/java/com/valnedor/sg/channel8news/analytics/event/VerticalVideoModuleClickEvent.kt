/*
 * Vertical video module click event that holds just its featured content label.
 */
package com.valnedor.sg.channel8news.analytics.event

data class VerticalVideoModuleClickEvent(
    override val featuredContent: String
) : VerticalVideoModuleEvent
