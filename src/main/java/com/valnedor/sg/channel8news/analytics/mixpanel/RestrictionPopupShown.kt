/*
 * Records a restriction popup display; its only property, popup_shown, is always true.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class RestrictionPopupShown(
    override val eventName: String = "restriction_popup_shown"
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> =
        mapOf("popup_shown" to true)
}
