/*
 * Singleton (Unit) -> Unit no-op for events that carry no data.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

internal object IgnoreUnitEvent : (Unit) -> Unit {
    override fun invoke(unit: Unit) = Unit
}
