/*
 * Function object that accepts a String and discards it.
 */
package com.valnedor.sg.channel8news.ui.search

/**
 * Invoking it has no effect, whatever String it is given.
 */
internal object StringSinkR : (String) -> Unit {
    override fun invoke(s: String) {
    }
}
