/*
 * Takes two integers and ignores both, returning Unit with no effect.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpIntPairCallback : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        // Do nothing.
    }
}
