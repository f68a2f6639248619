/*
 * Defines the contract each analytics event here implements: a name plus four property maps that
 * default to empty. concatProperties sanitizes these maps and bundles them under fixed keys. Three
 * reset flags default to true, and subclasses turn off only the ones they override.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

import com.valnedor.sg.channel8news.utils.sanitizeMixpanelValues
import com.valnedor.sg.channel8news.utils.convertToString
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

interface DefaultMixpanelEvent {
    val eventName: String

    fun eventProperties(): Map<String, Any?> {
        return emptyMap()
    }

    fun superProperties(): Map<String, Any?> {
        return emptyMap()
    }

    fun userProperties(): Map<String, Any?> {
        return emptyMap()
    }

    fun unionUserProperties(): Map<String, Any?> {
        return emptyMap()
    }

    /**
     * The linked map keeps insertion order, so keys come out as event, user, union and then super
     * properties, and toMap returns a new read-only copy.
     */
    fun concatProperties(): Map<String, Map<String, Any?>> {
        return linkedMapOf<String, Map<String, Any?>>().apply {
            put("setEventProps", sanitizeMixpanelValues(this@DefaultMixpanelEvent.eventProperties()))
            put("setUserProps", sanitizeMixpanelValues(this@DefaultMixpanelEvent.userProperties()))
            put("unionUserProps", sanitizeMixpanelValues(this@DefaultMixpanelEvent.unionUserProperties()))
            put("setSuperProps", sanitizeMixpanelValues(this@DefaultMixpanelEvent.superProperties()))
        }.toMap()
    }

    val currentDateTimeString: String
        get() {
            // Recomputed on every read; it formats the current instant at offset zero to whole
            // seconds, with no zone suffix.
            return Instant.now().convertToString("yyyy-MM-dd'T'HH:mm:ss", ZoneOffset.ofHoursMinutesSeconds(0, 0, 0))
        }

    fun shouldResetPage(): Boolean = true
    fun shouldResetArticle(): Boolean = true
    fun shouldResetFast(): Boolean = true
}
