/*
 * Turns a string into a MixPanelEvent, using the string as the event name and to build the default
 * event.
 */
@file:JvmName("MixPanelEventKt")

package com.valnedor.sg.channel8news.content.model.mixpanel

import com.valnedor.sg.channel8news.analytics.mixpanel.createDefaultMixpanelEventByEventName
import com.valnedor.sg.channel8news.ui.MixPanelAction

fun String.createEmptyEvent(type: MixPanelAction = MixPanelAction.NONE) : MixPanelEvent =
     MixPanelEvent(type,this, createDefaultMixpanelEventByEventName(this))
