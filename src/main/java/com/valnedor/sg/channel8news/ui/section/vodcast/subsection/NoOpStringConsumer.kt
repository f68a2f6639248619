/*
 * Singleton (String) -> Unit whose invoke discards the given string without effect.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
