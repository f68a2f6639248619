/*
 * Maps one feed resource from the CMS's JSON:API into the FeedItem domain model, reading every
 * value once at construction from the resource's attributes and relationships. Absent or JSON-null
 * attributes fall back to 0, empty strings or false, so a sparse resource still builds. A missing
 * id or attributes object makes construction throw.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.Content
import com.valnedor.sg.channel8news.domain.model.FeedItem
import com.valnedor.sg.channel8news.domain.model.SubCategory

/** A live feed's item (a `node--feed` resource) with the fields its attributes give. */
class CmsFeedItem(resource: JsonObject) : FeedItem {
    private val attributes = resource.getAsJsonObject("attributes")
    /**
     * Treats an absent key and an explicit JSON null alike by returning null, so each property
     * below can fall back with ?:.
     */
    private fun field(name: String) = attributes.get(name)?.takeIf { !it.isJsonNull }
    private val description = field("field_description")?.asJsonObject

    override val uuid: String = resource.get("id").asString
    override val nid = field("nid")?.asInt ?: 0
    override val title = field("title")?.asString ?: ""
    override val text = description?.get("processed")?.takeIf { !it.isJsonNull }?.asString ?: ""
    /**
     * The HTML flag follows whether the description object exists, not its processed text: a
     * description whose processed is null gives empty text that is still marked HTML.
     */
    override val isTextHtml = description != null
    override val isBreaking = field("field_breaking_news")?.asBoolean ?: false
    override val isDeveloping = field("field_developing_news")?.asBoolean ?: false
    /**
     * The article link counts only when its data is a JSON object; null, missing or array data
     * gives an empty id.
     */
    override val articleId = resource.getAsJsonObject("relationships")?.getAsJsonObject("field_article")
        ?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asString ?: ""
    override val articlePath = field("field_path")?.asString ?: ""
    override val publishedTime = field("field_published")?.asLong ?: 0L
    /**
     * Without an update time the item counts as last updated when it was published.
     */
    override val lastUpdated = field("field_updated")?.asLong ?: publishedTime
    override val categories = emptyList<SubCategory>()
    override val cover: Content? = null
}
