/*
 * Sealed top module event type; every subtype exposes its featured content.
 */
package com.valnedor.sg.channel8news.analytics.event

sealed interface TopModuleEvent {
    val featuredContent: String
}
