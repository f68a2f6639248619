/*
 * Function object that accepts an integer and does nothing with it.
 */
package com.valnedor.sg.channel8news.ui.news.generalelectionservice

private object IntListener : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
