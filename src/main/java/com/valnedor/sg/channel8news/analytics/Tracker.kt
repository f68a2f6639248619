/*
 * Defines the event calls that an analytics provider can receive. Every method has a default body
 * that returns Unit, so an implementer overrides only the events it handles and calls to the rest
 * do nothing. trackVideoEvent comes in two overloads: one takes a nullable event alone, the other
 * takes a non-null event plus optional user and id values.
 */
package com.valnedor.sg.channel8news.analytics

import com.valnedor.sg.channel8news.analytics.domain.AdMediaEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoEvent
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent

/**
 * An interface modelling behavior commonly expected to be shared among Analytics Providers
 */
interface Tracker {

    fun trackActivityWentToForeground() = Unit

    fun trackActivityWentToBackground() = Unit

    fun trackVideoEvent(videoEvent: VideoEvent?) = Unit

    fun trackVideoEvent(videoEvent: VideoEvent, lotameId: String?, ssoId: String?, user: Profile?) = Unit

    fun trackVideoAd(videoDetailEvent: VideoEvent?) = Unit

    fun trackAdsMediaEvent(mediaEvent: AdMediaEvent) = Unit

    fun trackMediaEvent(mediaEvent: MediaEvent?, previousPage: String) = Unit

    fun trackScreen(screenName: String) = Unit

    fun trackMixPanelEvents(eventName: String, eventMap: Map<String, Map<String, Any?>>) = Unit
}
