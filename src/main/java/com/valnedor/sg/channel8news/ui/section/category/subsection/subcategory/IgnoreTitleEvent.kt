/*
 * Singleton String callback that takes a title and does nothing.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

internal object IgnoreTitleEvent : (String) -> Unit {
    override fun invoke(title: String) {}
}
