package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.Article
import com.valnedor.sg.channel8news.domain.model.BasicArticle
import com.valnedor.sg.channel8news.domain.model.GalleryContent
import com.valnedor.sg.channel8news.domain.model.GalleryCoverArticle
import com.valnedor.sg.channel8news.domain.model.ImageCoverArticle
import com.valnedor.sg.channel8news.domain.model.TextContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle

/**
 * An article of the CMS (a `node--article` resource) read in full: its categories, its body
 * (`body`, one text) and its cover: a video (`field_cover_video`), a gallery
 * (`field_cover_gallery`, its images' ids) or an image (`field_cover_image`).
 */
class CmsArticles(private val cms: CmsSource) {

    fun byPath(path: String): Article = article(cms.resources("node/article", 0, 1, mapOf("field_path" to path)).first())

    fun article(resource: JsonObject): Article {
        val listed = CmsArticle(resource)
        val body = resource.getAsJsonObject("attributes").get("body")?.takeIf { !it.isJsonNull }?.asJsonObject?.get("value")?.asString
        val media = CmsMedia(cms)
        val categories = CmsCategories(cms).let { c -> media.relatedIds(resource, "field_category").map(c::subCategory) }
        val article = BasicArticle(listed.nid, listed.uuid, listed.title, listOfNotNull(body?.let(::TextContent)), listed.source,
            listed.lastUpdated, listed.publishedTime, emptyList(), categories, listed.moderationState, emptyList(), null,
            listed.shouldShowAds, listed.shouldShowWeb, listed.shouldShowOutbrainContent, listed.path)
        media.videoContent(resource, "field_cover_video")?.let { return VideoCoverArticle(article, it) }
        val galleryIds = media.relatedIds(resource, "field_cover_gallery")
        if (galleryIds.isNotEmpty()) return GalleryCoverArticle(article, GalleryContent(listed.nid, listed.uuid, listed.title, emptyList(), galleryIds))
        if (media.relatedIds(resource, "field_cover_image").isEmpty()) return article
        return ImageCoverArticle(article, media.image(resource, "field_cover_image"))
    }
}
