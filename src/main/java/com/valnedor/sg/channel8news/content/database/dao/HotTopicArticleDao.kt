/*
 * Declares hot topic article access: BaseDao writes plus a suspending lookup of a topic's articles
 * by topicUuid.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.HotTopicArticleEntity

interface HotTopicArticleDao : BaseDao<HotTopicArticleEntity> {
    suspend fun getHotTopicArticles(topicUuid:String) : List<HotTopicArticleEntity>

}
