/*
 * Function object that takes Unit and returns without doing anything.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

internal object ElectionUnitHandler : (Unit) -> Unit {
    override fun invoke(u: Unit) {
    }
}
