/*
 * Implements FeedItem as an immutable record. It links to a full article through articleId and
 * articlePath, and the isTextHtml flag tells callers whether text holds HTML markup that needs
 * rendering rather than plain text.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicFeedItem(
    override val nid: Int,
    override val uuid: String,
    override val title: String,
    override val cover: Content,
    override val isBreaking: Boolean,
    override val isDeveloping: Boolean,
    override val articleId: String,
    override val articlePath: String,
    override val categories: List<SubCategory>,
    override val text: String,
    override val isTextHtml: Boolean,
    override val lastUpdated: Long,
    override val publishedTime: Long
) : FeedItem
