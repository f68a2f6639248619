/*
 * A callback with no arguments whose invocation does nothing and returns Unit.
 */
package com.valnedor.sg.channel8news.ui

object MainActivityOnCreateWithStarted : () -> Unit {
    override fun invoke(): Unit =
        Unit
}
