/*
 * Returns right after receiving Unit, doing no work on any call.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpUnitCallbackJ : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {}
}
