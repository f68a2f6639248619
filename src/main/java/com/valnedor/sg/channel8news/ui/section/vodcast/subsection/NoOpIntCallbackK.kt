/*
 * Takes an integer and discards it, so calls have no effect.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpIntCallbackK : Function1<Int, Unit> {
    override fun invoke(p1: Int) {}
}
