/*
 * Accepts Unit and ignores it, making a (Unit) -> Unit handler do nothing.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

internal object UnitNoOpCallbackOne : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}
