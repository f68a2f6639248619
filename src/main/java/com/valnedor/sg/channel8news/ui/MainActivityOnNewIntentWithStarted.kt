/*
 * Invoking this object has no effect; it only returns Unit.
 */
package com.valnedor.sg.channel8news.ui

object MainActivityOnNewIntentWithStarted : () -> Unit {
    override fun invoke(): Unit =
        Unit
}
