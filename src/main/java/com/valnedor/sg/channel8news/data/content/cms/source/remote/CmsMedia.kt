package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.Attribution
import com.valnedor.sg.channel8news.domain.model.BasicVodcast
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.FullEpisode
import com.valnedor.sg.channel8news.domain.model.ImageContent
import com.valnedor.sg.channel8news.domain.model.ImageDerivatives
import com.valnedor.sg.channel8news.domain.model.ModerationState
import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.TrailerEpisode
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.domain.model.VodcastCategory
import com.valnedor.sg.channel8news.domain.model.WebExclusiveEpisode
import com.valnedor.sg.channel8news.domain.model.YoutubeContent

/**
 * The CMS's documents that carry media: vodcasts (`node--vodcast`) and episodes (`node--episode`)
 * with their video covers (`paragraph--video` holding a `media--ooyala` or embedded `media--video`),
 * images (`media--image` over a `file--file` whose meta gives the derivatives) and vodcast
 * categories. Each relationship is read as its own resource, by id.
 */
class CmsMedia(private val cms: CmsSource) {

    /** The resource that [resource]'s to-one relationship [field] names, null when it names none. */
    fun related(resource: JsonObject, field: String): JsonObject? =
        relationship(resource, field)?.takeIf { it.isJsonObject }?.asJsonObject?.let(::fetch)

    /** The resources that [resource]'s to-many relationship [field] names. */
    fun relatedAll(resource: JsonObject, field: String): List<JsonObject> =
        relationship(resource, field)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { fetch(it.asJsonObject) }
            ?: emptyList()

    /** The ids that [resource]'s relationship [field] names (none, one or a list). */
    fun relatedIds(resource: JsonObject, field: String): List<String> = relationship(resource, field)?.let { data ->
        (if (data.isJsonArray) data.asJsonArray.map { it.asJsonObject } else listOf(data.asJsonObject)).map { it.get("id").asString }
    } ?: emptyList()

    /** The image that [resource]'s relationship [field] names; blank without one. */
    fun image(resource: JsonObject, field: String): ImageContent =
        related(resource, field)?.let(::imageContent) ?: ImageContent(NO_IMAGE, Attribution(null, null, null, null, null, null), false)

    private fun relationship(resource: JsonObject, field: String) =
        resource.getAsJsonObject("relationships")?.getAsJsonObject(field)?.get("data")?.takeIf { !it.isJsonNull }

    /** The resource of [type] whose path (a key starting with "/") or id is [key]. */
    fun find(type: String, key: String): JsonObject =
        cms.resources(type, 0, 1, mapOf((if (key.startsWith("/")) "field_path" else "id") to key)).first()

    private fun fetch(reference: JsonObject): JsonObject? = cms.resources(
        reference.get("type").asString.replace("--", "/"), 0, 1, mapOf("id" to reference.get("id").asString)
    ).firstOrNull()

    /** The video of [resource]'s cover paragraph ([field]), null without one. */
    fun videoContent(resource: JsonObject, field: String = "field_cover"): VideoContent? {
        val media = related(resource, field)?.let { related(it, "field_video") } ?: return null
        val a = Attributes(media)
        val thumbnail = related(media, "field_image")
        val derivatives = thumbnail?.let(::imageContent)?.imageDerivatives ?: NO_IMAGE
        val attribution = Attribution(a.int("mid"), a.string("field_source"), a.string("field_caption"),
            a.string("field_video_house_id"), a.string("field_master_reference_key"), a.long("field_published"))
        val default = a.string("video_thumbnail") ?: ""
        val expired = a.boolean("expired_status") ?: false
        return when (media.get("type").asString) {
            "media--ooyala" -> OoyalaContent(derivatives, default, attribution, expired, a.string("field_ooyala_video_id") ?: "",
                a.int("mid") ?: 0, a.long("field_duration") ?: 0L, a.string("field_bc_mp4_url") ?: "")
            else -> a.string("field_media_video_embed_field")?.let { url ->
                if (url.contains("vimeo")) VimeoContent(derivatives, default, attribution, expired, url)
                else YoutubeContent(derivatives, default, attribution, expired, url)
            }
        }
    }

    /** A `media--image` resource as the image with its derivatives. */
    fun imageContent(media: JsonObject): ImageContent {
        val a = Attributes(media)
        val file = related(media, "field_media_image")
        val sizes = file?.getAsJsonObject("meta")?.getAsJsonObject("derivatives")?.let(::Attributes)
        fun size(name: String) = sizes?.string(name) ?: ""
        val original = file?.let { Attributes(it).obj("uri")?.get("url")?.asString } ?: ""
        return ImageContent(
            ImageDerivatives(original, size("box"), size("thumbnail"), original, size("wide"), size("thumbnail"),
                size("fullwidth16x9"), size("preview16x9"), size("thumbnail16x9")),
            Attribution(a.int("mid"), a.string("field_source"), a.string("field_caption"), null, null, a.long("field_published")),
            a.boolean("expired_status") ?: false
        )
    }

    /** A `node--vodcast` resource as the vodcast, null without a video cover. */
    fun vodcast(resource: JsonObject): Vodcast? {
        val a = Attributes(resource)
        val cover = videoContent(resource) ?: return null
        return BasicVodcast(a.int("nid") ?: 0, resource.get("id").asString, a.string("title") ?: "", emptyList(),
            a.moderationState(), a.string("field_path") ?: "", a.long("field_published") ?: 0L,
            a.long("field_updated") ?: a.long("field_published") ?: 0L, a.boolean("field_show_as_web_view") ?: false,
            relatedAll(resource, "field_category").map(::vodcastCategory), cover, emptyList())
    }

    /**
     * A `node--episode` resource as a full episode, a trailer or a web exclusive (its
     * `field_episode_type`), null without a video cover.
     */
    fun episode(resource: JsonObject): Episode? {
        val a = Attributes(resource)
        val cover = videoContent(resource) ?: return null
        val nid = a.int("nid") ?: 0
        val uuid = resource.get("id").asString
        val title = a.string("title") ?: ""
        val published = a.long("field_published") ?: 0L
        val updated = a.long("field_updated") ?: published
        val path = a.string("field_path") ?: ""
        val programNid = related(resource, "field_program")?.let { Attributes(it).int("nid") } ?: 0
        val web = a.boolean("field_show_as_web_view") ?: false
        return when (a.string("field_episode_type")) {
            "trailer" -> TrailerEpisode(nid, uuid, title, emptyList(), updated, a.moderationState(), published,
                a.int("field_sequence"), a.int("field_number"), path, cover, programNid, web, emptyList())
            "web_exclusive" -> WebExclusiveEpisode(nid, uuid, title, emptyList(), updated, a.moderationState(), published,
                a.int("field_sequence"), a.int("field_number"), path, cover, programNid, web, emptyList())
            else -> FullEpisode(nid, uuid, title, emptyList(), updated, a.moderationState(), published,
                a.int("field_sequence"), a.int("field_number"), path, cover, programNid, web, emptyList())
        }
    }

    /** A `taxonomy_term--vodcast_category` resource as the category. */
    fun vodcastCategory(term: JsonObject): VodcastCategory = Attributes(term).let {
        CmsVodcastCategory(it.int("tid") ?: 0, term.get("id").asString, it.string("name") ?: "", it.string("field_path") ?: "")
    }

    private data class CmsVodcastCategory(
        override val tid: Int, override val uuid: String, override val name: String, override val path: String
    ) : VodcastCategory

    /** The attributes of a resource (or any JSON object), each null where absent. */
    private class Attributes(resource: JsonObject) {
        private val fields = resource.getAsJsonObject("attributes") ?: resource
        private fun field(name: String): JsonElement? = fields.get(name)?.takeIf { !it.isJsonNull }
        fun string(name: String) = field(name)?.asString
        fun int(name: String) = field(name)?.asInt
        fun long(name: String) = field(name)?.asLong
        fun boolean(name: String) = field(name)?.asBoolean
        fun obj(name: String) = field(name)?.takeIf { it.isJsonObject }?.asJsonObject
        fun moderationState() = if (string("field_moderation_state") == "expired") ModerationState.EXPIRED else ModerationState.PUBLISHED
    }

    private companion object {
        val NO_IMAGE = ImageDerivatives("", "", "", "", "", "", "", "", "")
    }
}
