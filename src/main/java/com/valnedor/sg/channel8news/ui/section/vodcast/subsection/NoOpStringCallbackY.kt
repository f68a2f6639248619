/*
 * Takes a subject string and drops it, producing no effect when invoked.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/**
 * Do nothing.
 */
internal object NoOpStringCallbackY : Function1<String, Unit> {
    override fun invoke(subject: String) {
        // Do nothing.
    }
}
