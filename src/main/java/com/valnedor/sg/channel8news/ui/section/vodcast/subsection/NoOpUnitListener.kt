/*
 * Shared (Unit) -> Unit instance whose invoke ignores its argument and returns immediately.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpUnitListener : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}
