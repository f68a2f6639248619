/*
 * Singleton (Unit) -> Unit callback that swallows refresh signals without effect.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

internal object IgnoreRefreshEvent : (Unit) -> Unit {
    override fun invoke(unit: Unit) = Unit
}
