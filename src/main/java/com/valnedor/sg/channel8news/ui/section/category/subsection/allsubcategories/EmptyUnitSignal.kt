/*
 * Does nothing when invoked; a file-private no-op that takes Unit.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

private object EmptyUnitSignal : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}
