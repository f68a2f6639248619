// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): the event bus between the player, its
// components and the app. Listeners for "*" get every event.
package com.brightcove.player.event

import android.os.Handler
import android.os.Looper

fun interface EventListener {
    fun processEvent(event: Event)
}

interface EventEmitter {
    fun on(type: String, listener: EventListener): Int
    fun off()
    fun emit(type: String)
    fun emit(type: String, properties: Map<String, Any?>)
    /** Emits a request; respond(event) later passes the answered event to [onResponse]. */
    fun request(type: String, properties: Map<String, Any?>, onResponse: EventListener)
    /** Hands a request event back to the component that asked, with what the app added to it. */
    fun respond(event: Event)
}

class EventEmitterImpl : EventEmitter {
    private class Entry(val type: String, val listener: EventListener)

    private val entries = mutableListOf<Entry>()
    private var nextToken = 0
    private val responders = HashMap<String, EventListener>()
    private val handler = Handler(Looper.getMainLooper())

    @Synchronized override fun on(type: String, listener: EventListener): Int = (++nextToken).also { entries.add(Entry(type, listener)) }

    @Synchronized override fun off() = entries.clear()

    override fun emit(type: String) = emit(type, emptyMap())

    override fun emit(type: String, properties: Map<String, Any?>) = dispatch(Event(type, properties))

    override fun request(type: String, properties: Map<String, Any?>, onResponse: EventListener) {
        synchronized(this) { responders[type] = onResponse }
        dispatch(Event(type, properties))
    }

    override fun respond(event: Event) {
        val responder = synchronized(this) { responders.remove(event.type) } ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) responder.processEvent(event)
        else handler.post { responder.processEvent(event) }
    }

    private fun dispatch(event: Event) {
        val targets = synchronized(this) { entries.filter { it.type == event.type || it.type == "*" } }
        for (target in targets) {
            if (event.isPropagationStopped) break
            target.listener.processEvent(event)
        }
    }
}
