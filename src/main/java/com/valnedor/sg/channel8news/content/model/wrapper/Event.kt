package com.valnedor.sg.channel8news.content.model.wrapper

/**
 * A value handed out once: getContentIfNotHandled gives it on the first call and null after;
 * peekContent always gives it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    /** Kotlin callers read it as a property too. */
    @get:JvmName("contentIfNotHandledProperty")
    val contentIfNotHandled: T? get() = getContentIfNotHandled()

    fun peekContent(): T = content
}
