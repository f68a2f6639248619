/*
 * Bundles an action type, an event name and a default event object; only defaultMixPanelEvent has
 * no default value.
 */
package com.valnedor.sg.channel8news.content.model.mixpanel

import com.valnedor.sg.channel8news.analytics.mixpanel.DefaultMixpanelEvent
import com.valnedor.sg.channel8news.ui.MixPanelAction

data class MixPanelEvent(
    val type: MixPanelAction = MixPanelAction.NONE,
    val eventName: String = "",
    val defaultMixPanelEvent: DefaultMixpanelEvent,
)
