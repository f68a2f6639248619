/*
 * Stateless (Unit) -> Unit object that accepts Unit and performs no action.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

internal object NoOpUnitConsumer : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}
