/*
 * Builds fast_icon_click events; each instance reports its iconType under key icon_type.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class FastIconClickEvent(
        val iconType: String
):FastEvent(
        "fast_icon_click"
) {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("icon_type" to iconType)
    }
}
