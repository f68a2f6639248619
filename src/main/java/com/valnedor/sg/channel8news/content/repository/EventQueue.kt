/*
 * Holds MixPanelEvent objects in first-in, first-out order in one process-wide instance from
 * getInstance. peek and poll return null when the queue is empty.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.mixpanel.MixPanelEvent

import java.util.LinkedList
import java.util.Queue

class EventQueue private constructor() {

    private val mixPanelEventQueue: Queue<MixPanelEvent> = LinkedList()

    fun add(mixPanelEvent: MixPanelEvent) {
        mixPanelEventQueue.add(mixPanelEvent)
    }

    fun peek(): MixPanelEvent? = mixPanelEventQueue.peek()

    fun poll(): MixPanelEvent? = mixPanelEventQueue.poll()

    fun isEmpty(): Boolean = mixPanelEventQueue.isEmpty()

    fun isNotEmpty(): Boolean = mixPanelEventQueue.isNotEmpty()

    companion object {
        @Volatile
        private var instance: EventQueue? = null

        // The volatile read skips the lock once the instance is set. The second check inside
        // synchronized stops two threads that both saw null from each creating a queue.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: EventQueue().also { instance = it }
            }
    }
}
