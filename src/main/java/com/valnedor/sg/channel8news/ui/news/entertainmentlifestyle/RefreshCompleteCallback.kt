/*
 * A file-private callback that takes Unit and does nothing.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import kotlin.Unit

private object RefreshCompleteCallback : (Unit) -> Unit {
    override fun invoke(notUsed: Unit) {
    }
}
