/*
 * Singleton LiveStream callback that accepts a live stream and performs no action.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

import com.valnedor.sg.channel8news.domain.model.LiveStream

internal object IgnoreLiveStreamEvent : (LiveStream) -> Unit {
    override fun invoke(liveStream: LiveStream) = Unit
}
