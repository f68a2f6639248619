/*
 * Ignores its Unit argument; each call returns immediately with no work.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpUnitCallbackI : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // Do nothing.
    }
}
