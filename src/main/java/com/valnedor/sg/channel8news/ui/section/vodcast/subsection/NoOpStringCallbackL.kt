/*
 * Takes a string and discards it, returning Unit without side effects.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpStringCallbackL : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
