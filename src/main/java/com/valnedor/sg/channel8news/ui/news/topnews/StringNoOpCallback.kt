/*
 * Accepts a string and ignores it, so any handler given it does nothing.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

internal object StringNoOpCallback : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
