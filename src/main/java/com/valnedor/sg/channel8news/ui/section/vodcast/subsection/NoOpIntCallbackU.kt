/*
 * Discards the integer it receives; invoking it changes no state.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpIntCallbackU : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Do nothing.
    }
}
