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
    fun once(type: String, listener: EventListener): Int
    fun off()
    fun off(type: String, token: Int)
    fun emit(type: String)
    fun emit(type: String, properties: Map<String, Any?>)
    /** Emits a request; respond(event) later passes the answered event to [onResponse]. */
    fun request(type: String, properties: Map<String, Any?>, onResponse: EventListener)
    /** Hands a request event back to the component that asked, with what the app added to it. */
    fun respond(event: Event)
}

class EventEmitterImpl : EventEmitter {
    private class Entry(val token: Int, val type: String, val listener: EventListener, val once: Boolean)

    private val entries = mutableListOf<Entry>()
    private var nextToken = 0
    private val responders = HashMap<String, EventListener>()
    private val handler = Handler(Looper.getMainLooper())

    @Synchronized override fun on(type: String, listener: EventListener) = add(type, listener, false)
    @Synchronized override fun once(type: String, listener: EventListener) = add(type, listener, true)

    private fun add(type: String, listener: EventListener, once: Boolean): Int =
        (++nextToken).also { entries.add(Entry(it, type, listener, once)) }

    @Synchronized override fun off() = entries.clear()
    @Synchronized override fun off(type: String, token: Int) { entries.removeAll { it.type == type && it.token == token } }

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
        val targets = synchronized(this) {
            val hits = entries.filter { it.type == event.type || it.type == "*" }
            entries.removeAll { it.once && it in hits }
            hits
        }
        for (target in targets) {
            if (event.isPropagationStopped) break
            target.listener.processEvent(event)
        }
    }
}
