/*
 * Function object that accepts Unit and does nothing with it.
 */
package com.valnedor.sg.channel8news.ui.search

/**
 * Invoking it has no effect and returns Unit.
 */
internal object UnitSinkK : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
    }
}
