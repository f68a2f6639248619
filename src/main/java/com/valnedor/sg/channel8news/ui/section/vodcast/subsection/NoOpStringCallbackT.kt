/*
 * Ignores the string passed in and returns Unit, touching no state.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpStringCallbackT : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Do nothing.
    }
}
