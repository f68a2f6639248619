/*
 * Function object taking a string whose invoke body is empty.
 */
package com.valnedor.sg.channel8news.ui.news.generalelectionservice

private object IgnoringStringListener : (String) -> Unit {
    override fun invoke(value: String) {}
}
