/*
 * Wraps one article resource's JSON as an Article. Each list field is read once at construction
 * from the attributes object, with defaults when a value is absent or JSON null. Tags, authors,
 * categories, sponsor and body stay empty. The companion turns resources into list items, and
 * videoMixable keeps only articles that have a cover video.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.Article
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.Author
import com.valnedor.sg.channel8news.domain.model.Content
import com.valnedor.sg.channel8news.domain.model.ModerationState
import com.valnedor.sg.channel8news.domain.model.Sponsor
import com.valnedor.sg.channel8news.domain.model.SubCategory
import com.valnedor.sg.channel8news.domain.model.Tag

/** An article of the CMS's list (a `node--article` resource) with the fields its attributes give. */
class CmsArticle(resource: JsonObject) : Article {
    private val attributes = resource.getAsJsonObject("attributes")
    /**
     * Returns null both when the key is absent and when its value is JSON null, so every field
     * below can fall back with ?:.
     */
    private fun field(name: String) = attributes.get(name)?.takeIf { !it.isJsonNull }

    override val uuid: String = resource.get("id").asString
    override val nid = field("nid")?.asInt ?: 0
    override val entityId get() = nid
    override val title = field("title")?.asString ?: ""
    override val path = field("field_path")?.asString ?: ""
    override val source = field("field_source")?.asString ?: ""
    override val publishedTime = field("field_published")?.asLong ?: 0L
    /**
     * Without field_updated, lastUpdated equals publishedTime. It must stay below publishedTime
     * because initialisers run in declaration order; read any earlier, publishedTime would still
     * be 0.
     */
    override val lastUpdated = field("field_updated")?.asLong ?: publishedTime
    override val shouldShowAds = field("field_show_ads")?.asBoolean ?: false
    override val shouldShowWeb = field("field_show_as_web_view")?.asBoolean ?: false
    override val shouldShowOutbrainContent = field("field_show_outbrain_content")?.asBoolean ?: false
    /**
     * Only the string "expired" gives EXPIRED. Any other value, or none at all, counts as
     * PUBLISHED.
     */
    override val moderationState =
        if (field("field_moderation_state")?.asString == "expired") ModerationState.EXPIRED else ModerationState.PUBLISHED
    override val tags = emptyList<Tag>()
    override val authors = emptyList<Author>()
    override val categories = emptyList<SubCategory>()
    override val sponsor: Sponsor? = null
    override val bodyContent = emptyList<Content>()
    override var isBookmarked = false

    companion object {
        /** The list's item for an article resource. */
        fun mixable(resource: JsonObject) = ArticleMixable(CmsArticle(resource))

        /** The list's item for an article resource with a cover video, null for any other. */
        fun videoMixable(resource: JsonObject) = resource.getAsJsonObject("relationships")
            ?.getAsJsonObject("field_cover_video")?.get("data")?.takeIf { !it.isJsonNull }?.let { mixable(resource) }
    }
}
