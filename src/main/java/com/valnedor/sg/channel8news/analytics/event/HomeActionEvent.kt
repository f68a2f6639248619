/*
 * Declares a marker event class with no state or behaviour.
 */
package com.valnedor.sg.channel8news.analytics.event

class HomeActionEvent
