/*
 * Accepts a string and ignores it, filling a string callback with no action.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/**
 * Do nothing.
 */
internal object NoOpStringCallbackR : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
