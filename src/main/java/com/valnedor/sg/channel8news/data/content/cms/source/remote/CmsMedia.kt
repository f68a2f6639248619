package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.Attribution
import com.valnedor.sg.channel8news.domain.model.ImageContent
import com.valnedor.sg.channel8news.domain.model.ImageDerivatives
import com.valnedor.sg.channel8news.domain.model.OoyalaContent
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VimeoContent
import com.valnedor.sg.channel8news.domain.model.YoutubeContent

/**
 * The CMS's media that resources point at through their relationships: images (`media--image`
 * resources) with their derivatives' URLs (`derivatives`) and their attribution, and videos
 * (`media--video`: `field_provider` "youtube", "vimeo" or else the video platform's own, with its
 * thumbnail's derivatives).
 */
object CmsMedia {
    private const val IMAGE = "media/image"
    private const val VIDEO = "media/video"

    /** The ids that the relationship [field] of [resource] points at (none, one or a list). */
    fun relatedIds(resource: JsonObject, field: String): List<String> {
        val data = resource.getAsJsonObject("relationships")?.getAsJsonObject(field)?.get("data")
        return when {
            data == null || data.isJsonNull -> emptyList()
            data.isJsonArray -> data.asJsonArray.map { it.asJsonObject.get("id").asString }
            else -> listOf(data.asJsonObject.get("id").asString)
        }
    }

    /** The image that the relationship [field] of [resource] points at; blank when it has none. */
    fun image(cms: CmsSource, resource: JsonObject, field: String): ImageContent =
        image(relatedIds(resource, field).firstOrNull()?.let { cms.resources(IMAGE, 0, 1, mapOf("id" to it)).firstOrNull() })

    /** The images of the ids [ids], in the CMS's order. */
    fun images(cms: CmsSource, ids: List<String>): List<ImageContent> =
        if (ids.isEmpty()) emptyList() else cms.resources(IMAGE, 0, ids.size, CmsSource.anyOf("ids", "id", ids)).map(::image)

    /** The image of a `media--image` resource; blank for none. */
    fun image(media: JsonObject?): ImageContent {
        val attributes = media?.getAsJsonObject("attributes")
        fun field(name: String) = attributes?.get(name)?.takeIf { !it.isJsonNull }
        val derivatives = field("derivatives")?.asJsonObject
        fun url(name: String) = derivatives?.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
        return ImageContent(
            ImageDerivatives(url("box_original"), url("box"), url("box_thumbnail"), url("wide_original"), url("wide"),
                url("wide_thumbnail"), url("fullwidth_16x9"), url("preview_16x9"), url("thumbnail_16x9")),
            Attribution(field("mid")?.asInt, field("field_source")?.asString, field("field_caption")?.asString,
                field("field_house_id")?.asString, field("field_mref_id")?.asString, field("created")?.asLong),
            field("field_expired")?.asBoolean ?: false
        )
    }

    /** The video that the relationship [field] of [resource] points at, null when it has none. */
    fun video(cms: CmsSource, resource: JsonObject, field: String): VideoContent? =
        relatedIds(resource, field).firstOrNull()?.let { cms.resources(VIDEO, 0, 1, mapOf("id" to it)).firstOrNull() }?.let { media ->
            val attributes = media.getAsJsonObject("attributes")
            fun field(name: String) = attributes.get(name)?.takeIf { !it.isJsonNull }
            val image = image(media)
            val thumbnail = image.imageDerivatives.wideUrl
            val url = field("field_video_url")?.asString ?: ""
            when (field("field_provider")?.asString) {
                "youtube" -> YoutubeContent(image.imageDerivatives, thumbnail, image.attribution, image.isExpired, url)
                "vimeo" -> VimeoContent(image.imageDerivatives, thumbnail, image.attribution, image.isExpired, url)
                else -> OoyalaContent(image.imageDerivatives, thumbnail, image.attribution, image.isExpired,
                    field("field_video_id")?.asString ?: "", field("mid")?.asInt ?: 0, field("field_duration")?.asLong ?: 0L, url)
            }
        }
}
