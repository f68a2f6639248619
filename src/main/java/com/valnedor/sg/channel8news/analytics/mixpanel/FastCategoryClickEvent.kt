/*
 * Fast event that sends one clicked category under the plural key categories.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class FastCategoryClickEvent(
    val category: String
) : FastEvent(eventName = "fast_category_click") {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "categories" to category
        )
    }
}
