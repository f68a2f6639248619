/*
 * Stateless (String) -> Unit object that takes a string and has no effect.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpStringListener : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
