/*
 * Accepts the Unit argument and ignores it, so invoking has no effect.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/**
 * Do nothing.
 */
internal object NoOpUnitCallbackB : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {}
}
