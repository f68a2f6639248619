/*
 * Receives Unit and returns Unit, leaving all state untouched.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpUnitCallbackO : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // Do nothing.
    }
}
