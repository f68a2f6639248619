/*
 * A file-private callback that takes a String and does nothing.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

private object EmptyStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
