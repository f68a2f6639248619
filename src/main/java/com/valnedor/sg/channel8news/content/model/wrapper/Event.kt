package com.valnedor.sg.channel8news.content.model.wrapper

/**
 * A value handed out once: [getContentIfNotHandled] returns it the first time only.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
