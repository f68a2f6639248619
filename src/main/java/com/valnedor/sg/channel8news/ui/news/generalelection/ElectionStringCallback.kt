/*
 * Function object that takes an id String and returns without doing anything.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

internal object ElectionStringCallback : (String) -> Unit {
    override fun invoke(id: String) {
    }
}
