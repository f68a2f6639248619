/*
 * Singleton String callback that accepts text and changes no state.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

internal object IgnoreTextEvent : (String) -> Unit {
    override fun invoke(text: String) {}
}
