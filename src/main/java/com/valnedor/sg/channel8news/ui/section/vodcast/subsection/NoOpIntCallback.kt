/*
 * Singleton (Int) -> Unit callback that accepts any Int and does nothing with it.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
