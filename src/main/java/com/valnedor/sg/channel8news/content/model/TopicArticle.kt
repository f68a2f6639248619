package com.valnedor.sg.channel8news.content.model

/**
 * Data model
 *
 * Model class which contains the fields required in creating the view for each article inside a topic
 */
data class TopicArticle(
    val nid: String?,
    val title: String?,
    val relativeUrl: String?,
    val absoluteUrl: String?,
    val releaseDate: String?
)
