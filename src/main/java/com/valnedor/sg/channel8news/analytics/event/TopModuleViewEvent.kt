/*
 * Top module view event that carries only the featured content label.
 */
package com.valnedor.sg.channel8news.analytics.event

data class TopModuleViewEvent(
    override val featuredContent: String
) : TopModuleEvent
