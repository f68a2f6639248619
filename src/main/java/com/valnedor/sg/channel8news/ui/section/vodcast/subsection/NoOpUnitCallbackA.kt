/*
 * Takes Unit and returns Unit with nothing done in between.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpUnitCallbackA : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {}
}
