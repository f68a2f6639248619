package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.BasicVodcast
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.FullEpisode
import com.valnedor.sg.channel8news.domain.model.ModerationState
import com.valnedor.sg.channel8news.domain.model.TrailerEpisode
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.domain.model.VodcastCategory
import com.valnedor.sg.channel8news.domain.model.WebExclusiveEpisode

/**
 * The CMS's vodcasts (`node--vodcast`), episodes (`node--episode`, a full episode, a trailer or a
 * web exclusive by `field_episode_type`) and vodcast categories, each with its cover: a
 * `paragraph--video` whose `field_video` is the video ([CmsMedia]).
 */
class CmsVodcasts(private val cms: CmsSource) {

    /** The resource of [type] whose path (a key starting with "/") or id is [key]. */
    fun find(type: String, key: String): JsonObject =
        cms.resources(type, 0, 1, mapOf((if (key.startsWith("/")) "field_path" else "id") to key)).first()

    /** The video of [resource]'s cover paragraph, null without one. */
    private fun cover(resource: JsonObject): VideoContent? = CmsMedia.relatedIds(resource, "field_cover").firstOrNull()
        ?.let { cms.resources("paragraph/video", 0, 1, mapOf("id" to it)).firstOrNull() }
        ?.let { CmsMedia.video(cms, it, "field_video") }

    /** A `node--vodcast` resource as the vodcast, null without a video cover. */
    fun vodcast(resource: JsonObject): Vodcast? {
        val a = Attributes(resource)
        val cover = cover(resource) ?: return null
        val categories = CmsMedia.relatedIds(resource, "field_category").mapNotNull {
            cms.resources(CATEGORY, 0, 1, mapOf("id" to it)).firstOrNull()?.let(::vodcastCategory)
        }
        return BasicVodcast(a.int("nid") ?: 0, resource.get("id").asString, a.string("title") ?: "", emptyList(),
            a.moderationState(), a.string("field_path") ?: "", a.published, a.updated,
            a.boolean("field_show_as_web_view") ?: false, categories, cover, emptyList())
    }

    /** A `node--episode` resource as the episode of its kind, null without a video cover. */
    fun episode(resource: JsonObject): Episode? {
        val a = Attributes(resource)
        val cover = cover(resource) ?: return null
        val nid = a.int("nid") ?: 0
        val uuid = resource.get("id").asString
        val title = a.string("title") ?: ""
        val path = a.string("field_path") ?: ""
        val programNid = CmsMedia.relatedIds(resource, "field_program").firstOrNull()
            ?.let { cms.resources("node/program", 0, 1, mapOf("id" to it)).firstOrNull() }?.let { Attributes(it).int("nid") } ?: 0
        val web = a.boolean("field_show_as_web_view") ?: false
        val sequence = a.int("field_sequence")
        val number = a.int("field_number")
        return when (a.string("field_episode_type")) {
            "trailer" -> TrailerEpisode(nid, uuid, title, emptyList(), a.updated, a.moderationState(), a.published,
                sequence, number, path, cover, programNid, web, emptyList())
            "web_exclusive" -> WebExclusiveEpisode(nid, uuid, title, emptyList(), a.updated, a.moderationState(), a.published,
                sequence, number, path, cover, programNid, web, emptyList())
            else -> FullEpisode(nid, uuid, title, emptyList(), a.updated, a.moderationState(), a.published,
                sequence, number, path, cover, programNid, web, emptyList())
        }
    }

    /** A `taxonomy_term--vodcast_category` resource as the category. */
    fun vodcastCategory(term: JsonObject): VodcastCategory = Attributes(term).let {
        CmsVodcastCategory(it.int("tid") ?: 0, term.get("id").asString, it.string("name") ?: "", it.string("field_path") ?: "")
    }

    private data class CmsVodcastCategory(
        override val tid: Int, override val uuid: String, override val name: String, override val path: String
    ) : VodcastCategory

    /** A resource's attributes, each null where absent. */
    private class Attributes(resource: JsonObject) {
        private val fields = resource.getAsJsonObject("attributes")
        private fun field(name: String) = fields.get(name)?.takeIf { !it.isJsonNull }
        fun string(name: String) = field(name)?.asString
        fun int(name: String) = field(name)?.asInt
        fun boolean(name: String) = field(name)?.asBoolean
        val published = field("field_published")?.asLong ?: 0L
        val updated = field("field_updated")?.asLong ?: published
        fun moderationState() = if (string("field_moderation_state") == "expired") ModerationState.EXPIRED else ModerationState.PUBLISHED
    }

    companion object {
        const val CATEGORY = "taxonomy_term/vodcast_category"
    }
}
