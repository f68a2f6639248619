/*
 * Function object that takes a url String and returns without doing anything.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

internal object ElectionStringConsumer : (String) -> Unit {
    override fun invoke(url: String) {
    }
}
