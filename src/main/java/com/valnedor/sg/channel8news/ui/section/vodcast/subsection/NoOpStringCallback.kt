/*
 * Shared (String) -> Unit object that ignores its argument and returns at once.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
