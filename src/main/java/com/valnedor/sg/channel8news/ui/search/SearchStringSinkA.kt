/*
 * Function object that accepts a query String and discards it.
 */
package com.valnedor.sg.channel8news.ui.search

/**
 * Invoking it has no effect, whatever query it is given.
 */
internal object SearchStringSinkA : (String) -> Unit {
    override fun invoke(query: String) {
    }
}
