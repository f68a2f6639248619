/*
 * Reads the first node/feed resource, with no filters, and wraps it in CmsFeedItem. An empty
 * result makes first() throw NoSuchElementException inside cms.result.
 */
package com.valnedor.sg.channel8news.core.usecase.feed

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsFeedItem
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.FeedItem

/** The live feed's newest item. */
class FeedItemUseCase(private val cms: CmsSource) {
    fun execute() = cms.result<FeedItem> { CmsFeedItem(cms.resources("node/feed", 0, 1, emptyMap()).first()) }
}
