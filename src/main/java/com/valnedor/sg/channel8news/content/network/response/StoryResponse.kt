/*
 * Holds one story record as Gson reads it from the network, with each property bound to a JSON key
 * through SerializedName. Where alternate names are listed, Gson fills the property from whichever
 * of those keys the payload carries. The record is immutable: applyFontVariant returns a copy in
 * which the headline-like text fields, the primary topic and the category list have been passed
 * through the font variant. The nested types model the summary and shorts blocks that come with a
 * story.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.content.model.HeroGallery
import com.valnedor.sg.channel8news.content.model.MediaVideo
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

/**
 * The "image_url" key is parsed as a MediaResponse object rather than a plain string, and
 * heroVideo is filled from either "hero_video" or "field_hero_video_export".
 */
data class StoryResponse(
    @SerializedName("nid")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_url")
    val titleUrl: String?,
    @SerializedName("absolute_url")
    val absoluteUrl: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("release_date")
    val releaseDate: String?,
    @SerializedName("image_url")
    val mediaResponse: MediaResponse?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("category_url")
    val categoryUrl: String?,
    @SerializedName("topic_title")
    val topicTitle: String?,
    @SerializedName("topic_url")
    val topicUrl: String?,
    @SerializedName("changed_date")
    val changedDate: String?,
    @SerializedName("sponsor_data")
    val sponsorData: String?,
    @SerializedName("categories")
    val categories: List<CategoryResponse>?,
    @SerializedName("content")
    val contents: List<ArticleResponse.ContentResponse>?,
    @SerializedName("topics")
    val topics: List<TopicResponse>?,
    @SerializedName("primary_topic")
    val primaryTopic: TopicResponse?,
    @SerializedName(value = "hero_video", alternate = ["field_hero_video_export"])
    val heroVideo: ArticleResponse.HeroVideo?,
    @SerializedName("hero_gallery")
    val heroGallery: HeroGallery? = null,
    @SerializedName("media_type")
    val mediaType: String?,
    @SerializedName("media_count")
    val mediaCount: Int?,
    @SerializedName("video")
    val mediaVideo: MediaVideo? = null,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("flag")
    val flag: String?,
    @SerializedName("fast")
    val fast: FastResponse? = null,
    @SerializedName("content_origin")
    val contentOrigin: String? = null,
    @SerializedName("content_origin_id")
    val contentOriginId: String? = null
) : FontVariable<StoryResponse> {

    // Only title, description, category, topicTitle, primaryTopic and categories change; contents,
    // topics and every other field keep their incoming values.
    override fun applyFontVariant(fontVariant: FontVariant): StoryResponse {
        // These four calls go through the String? extension, so they run on null values too;
        // whatever it returns for null is stored unchanged in the copy.
        val newTitle = title.applyFontVariant(fontVariant)
        val newDesc = description.applyFontVariant(fontVariant)
        val newCategory = category.applyFontVariant(fontVariant)
        val newTopicTitle = topicTitle.applyFontVariant(fontVariant)
        // A missing primary topic stays null instead of being created.
        val newPrimaryTopic = primaryTopic?.applyFontVariant(fontVariant)
        // A null list stays null, while an empty list maps to an empty list, and each category
        // keeps its position.
        val newCategories = categories?.map { it.applyFontVariant(fontVariant) }
        // copy builds a new instance and leaves the receiver as it was, so callers must use the
        // return value.
        return copy(
            title = newTitle,
            description = newDesc,
            category = newCategory,
            topicTitle = newTopicTitle,
            categories = newCategories,
            primaryTopic = newPrimaryTopic
        )
    }

    // Each field accepts three key names, so both the summary keys and the shorts-style keys read
    // by FastResponse fill this type; if a payload carries more than one, Gson keeps the last one
    // it reads.
    data class EnglishSummaryResponse(
        @SerializedName(value = "enable_for_summary", alternate = ["enable_shorts", "enable_for_shorts"])
        val isSummaryEnabled: Boolean?,
        @SerializedName(value = "headline", alternate = ["field_headline_override_shorts", "headline_ovride_for_shorts"])
        val headline: String?,
        @SerializedName(value = "summary", alternate = ["field_tldr_shorts", "tldr_for_shorts"])
        val summary: String?
    )

    // The first three keys overlap with EnglishSummaryResponse, so a single "fast" block can be
    // read into either type.
    data class FastResponse(
        @SerializedName(value = "enable_shorts", alternate = ["enable_for_shorts"])
        val isShortEnabled: Boolean?,
        @SerializedName(value = "field_headline_override_shorts", alternate = ["headline_ovride_for_shorts"])
        val shortsHeadline: String?,
        @SerializedName(value = "field_tldr_shorts", alternate = ["tldr_for_shorts"])
        val shortsTldr: String?,
        @SerializedName("shorts_image_url")
        val shortsImageUrl: String?,
        @SerializedName("1_1_shorts_image_url")
        val shortsImageUrl11: String?,
        @SerializedName("use_16_9")
        val isSpecialImage: Boolean?,
        @SerializedName("fast_url")
        val fastUrl: String?,
        @SerializedName("card_type")
        val cardType: String?,
        @SerializedName("tickaroo_body")
        val tickarooBody: String?,
        @SerializedName("tickaroo_publish_date")
        val tickarooPublishDate: String?,
        @SerializedName("live_flag")
        val liveFlag: Boolean?
    )
}
