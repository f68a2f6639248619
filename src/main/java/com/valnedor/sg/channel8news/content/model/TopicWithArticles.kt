package com.valnedor.sg.channel8news.content.model

/**
 * Data model
 *
 * Model class which contains the fields required in creating the view for each topic
 */
data class TopicWithArticles(
    val topicId: String,
    val topicTitle: String?,
    val bannerImageUrl: String?,
    val topicUrl: String?,
    val articles: List<TopicArticle>
)
