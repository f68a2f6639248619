/*
 * Function object that takes a position Int and returns without doing anything.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

internal object ElectionIntCallback : (Int) -> Unit {
    override fun invoke(pos: Int) {
    }
}
