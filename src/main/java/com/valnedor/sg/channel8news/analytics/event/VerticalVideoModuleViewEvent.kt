/*
 * Vertical video module view event that holds just its featured content label.
 */
package com.valnedor.sg.channel8news.analytics.event

data class VerticalVideoModuleViewEvent(
    override val featuredContent: String
) : VerticalVideoModuleEvent
