/*
 * Singleton String callback whose invoke drops the label text silently.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

internal object IgnoreLabelEvent : (String) -> Unit {
    override fun invoke(text: String) {}
}
