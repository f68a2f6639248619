/*
 * Wraps a downstream collector: each list of social link entities it receives is converted element
 * by element with toSocialLink, and the resulting list is forwarded downstream as one emission.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.SocialLinkEntity
import com.valnedor.sg.channel8news.content.mapper.toSocialLink
import kotlinx.coroutines.flow.FlowCollector

class EntertainmentSocialLinksMapCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast requires the upstream flow to emit only lists of social link entities.
        val list = value as List<SocialLinkEntity>
        // Same mapping as NewsSocialLinksMapCollector, kept in input order.
        val result = ArrayList<Any>()

        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val entity = iterator.next()
            val socialLink = entity.toSocialLink()
            result.add(socialLink)
        }

        // An empty input list still forwards an empty list downstream.
        collector.emit(result)
    }
}
