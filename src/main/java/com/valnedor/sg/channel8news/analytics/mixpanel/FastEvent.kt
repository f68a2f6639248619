/*
 * Base for fast events that takes eventName from the constructor and turns off fast reset.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

abstract class FastEvent(override val eventName: String) : DefaultMixpanelEvent {
    override fun shouldResetFast(): Boolean {
        return false
    }
}
