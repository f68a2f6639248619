/*
 * Function object that accepts an Int and discards it.
 */
package com.valnedor.sg.channel8news.ui.search

/**
 * Invoking it has no effect, whatever Int it is given.
 */
internal object IntSinkM : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
