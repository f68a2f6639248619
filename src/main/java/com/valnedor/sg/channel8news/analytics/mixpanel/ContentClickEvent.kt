/*
 * Describes a content click analytics event with section, page type and page URL; it overrides no
 * reset flag, so all three defaults of true apply.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class ContentClickEvent(
    override val eventName: String = "content_click",
    val contentSection: String,
    val pageType: String,
    val pageUrl: String
) : DefaultMixpanelEvent {


    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "content_section" to contentSection,
            "page_type" to pageType,
            "page_url" to pageUrl
        )
    }

}
