/*
 * Receives a string and returns at once without using it.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpStringCallbackZ : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Do nothing.
    }
}
