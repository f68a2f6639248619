/*
 * Singleton Vodcast callback that accepts a vodcast and performs no action.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

import com.valnedor.sg.channel8news.domain.model.Vodcast

internal object IgnoreVodcastEvent: (Vodcast) -> Unit {
    override fun invoke(vodcast: Vodcast) = Unit
}
