/*
 * Singleton Episode callback that accepts an episode and does nothing.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

import com.valnedor.sg.channel8news.domain.model.Episode

internal object IgnoreEpisodeEvent : (Episode) -> Unit {
    override fun invoke(episode: Episode) = Unit
}
