// Stand-in for Adobe Experience Platform Mobile Core's Event (not served).
package com.adobe.marketing.mobile

/**
 * Unlike Adobe's Event, this stub has no unique id, timestamp or getters.
 */
class Event private constructor(
    private val name: String,
    private val type: String,
    private val source: String,
    private val eventData: Map<String, Any?>?,
) {
    override fun toString() = "$name ($type, $source): $eventData"

    class Builder(private val name: String, private val type: String, private val source: String) {
        private var data: Map<String, Any?>? = null
        fun setEventData(data: Map<String, Any?>?): Builder = apply { this.data = data?.toMap() }
        fun build(): Event = Event(name, type, source, data)
    }
}
