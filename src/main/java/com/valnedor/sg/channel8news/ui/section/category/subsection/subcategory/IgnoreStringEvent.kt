/*
 * Singleton String callback that receives a message and ignores it.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

internal object IgnoreStringEvent : (String) -> Unit {
    override fun invoke(errorMessage: String) {}
}
