/*
 * Returns a caller-supplied map as super properties, defaulting to an empty map.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class SuperPropertyEvent(
    override val eventName: String = "8world_super_props",
    val superPropertyMap: Map<String, Any> = emptyMap()
) : DefaultMixpanelEvent {
    override fun superProperties(): Map<String, Any> = superPropertyMap
}
