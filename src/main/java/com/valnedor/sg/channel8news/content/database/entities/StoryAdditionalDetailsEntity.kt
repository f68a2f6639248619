/*
 * Holds one story's details as an immutable data class. It has a required id, plus nullable text,
 * Instant timestamps, id lists for authors, categories and topics, ad flags and text-to-speech
 * fields.
 */
package com.valnedor.sg.channel8news.content.database.entities

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import org.threeten.bp.Instant

/**
 * Only id is non-null, so every other field may be null. The last four fields default to null, so
 * constructor calls can leave them out.
 */
data class StoryAdditionalDetailsEntity(

    val id: String,

    val title: String?,

    val type: String?,

    val absoluteUrl: String?,

    val publishedDate: Instant?,

    val lastUpdatedDate: Instant?,

    val brief: String?,

    val tldr: String?,

    val fieldCaptionExport: String?,

    val ciaKeywords: String?,

    val authorIds: List<String>?,

    val contentJson: String?,

    val cateIdList: List<String>?,

    val topicIdList: List<String>?,

    @ScreenMode
    val screenMode: String?,

    val videoCategories: List<String>?,

    val programCategories: List<String>?,

    val primaryTopic: String?,

    val primaryCategory: String?,

    val largeAds: Boolean?,

    val prgAds: Boolean?,

    val noAds: String?,

    val uuid: String?,

    val ttsId: String? = null,

    val ttsTitle: String? = null,

    val ttsDuration: String? = null,

    val fast: String? = null,

)
