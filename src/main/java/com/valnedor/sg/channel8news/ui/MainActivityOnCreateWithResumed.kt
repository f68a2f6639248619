/*
 * A no-op callback: invoking it takes no arguments and returns Unit.
 */
package com.valnedor.sg.channel8news.ui

object MainActivityOnCreateWithResumed : () -> Unit {
    override fun invoke(): Unit = Unit
}
