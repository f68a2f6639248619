/*
 * Discards the string it gets; calling it leaves everything unchanged.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpStringCallbackN : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
