/*
 * Describes a page load as a Mixpanel event, named page_loads by default, and turns its five
 * string page fields into a property map with snake_case keys.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class PageLoadEvent(
    override val eventName: String = "page_loads",
    val entrySource: String,
    val triggerAction: String,
    val pageName: String,
    val pageType: String,
    val pageUrl: String,
) : DefaultMixpanelEvent {
    /**
     * triggerAction is reported under the key trigger_action.
     */
    override fun eventProperties(): Map<String, Any> =
        mapOf(
            "page_url" to pageUrl,
            "entry_source" to entrySource,
            "trigger_action" to triggerAction,
            "page_type" to pageType,
            "page_name" to pageName,
        )

    /**
     * Reports false for page resets on every instance, whatever the field values.
     */
    override fun shouldResetPage(): Boolean = false
}
