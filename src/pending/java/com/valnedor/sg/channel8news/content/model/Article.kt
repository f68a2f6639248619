package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech

/**
 * Gson reads this from JSON keyed by property names, except schedule_date. Since id, screenMode
 * and uuid have no defaults, there is no no-arg constructor, so Gson skips the defaults and
 * missing keys leave fields null, even non-null contents.
 */
data class Article(
    val id: String,
    val title: String? = "",
    val type: String? = "",
    val absoluteUrl: String? = "",
    val publishedDate: String? = "",
    val lastUpdatedDate: String? = "",
    var heroImage: HeroImage? = null,
    var heroVideo: HeroVideoModel? = null,
    val brief: String? = "",
    val categories: List<Category>? = emptyList(),
    val topics: List<Topic>? = emptyList(),
    val source: Source? = null,
    val authors: List<Author>? = emptyList(),
    val ciaKeywords: String? = null,
    val contents: List<Content> = emptyList(),
    var sponsor: List<Sponsor>? = emptyList<Sponsor>(),
    @ScreenMode
    val screenMode: String?,
    val videoCategories: List<String>? = emptyList(),
    val programCategories: List<String>? = emptyList(),
    val primaryTopic: Topic? = null,
    var heroGalleryModel: List<HeroImage>? = null,
    val noAd: Any? = "",
    @SerializedName("schedule_date")
    val scheduleDate: Any? = "",
    val prgads: Any? = "",
    val largeads: Any? = "",
    val uuid: String?,
    val textToSpeech : TextToSpeech? = null,
    val fast: ShortForm? = null,
)
