/*
 * Singleton (Unit) -> Unit whose invoke takes the Unit value and does nothing.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpUnitCallback : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}
