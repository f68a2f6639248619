/*
 * Wraps a collector so that each emitted list of social link entities is turned into a list of
 * social links, in the same order, and passed to the wrapped collector.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.SocialLinkEntity
import com.valnedor.sg.channel8news.content.mapper.toSocialLink
import kotlinx.coroutines.flow.FlowCollector

class NewsSocialLinksMapCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = value as List<SocialLinkEntity>
        val result = mutableListOf<Any>()

        for (entity in list) {
            result.add(entity.toSocialLink())
        }

        collector.emit(result)
    }
}
