/*
 * Gson model of a breaking-news item: label, headline, linked story, change stamp, disable flag
 * and an optional schedule window.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * field_disable_breaking_news maps to a nullable Boolean, so a missing key gives null rather than
 * false.
 */
data class BreakingNewsResponse(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("info")
    val info: String?,
    @SerializedName("field_label")
    val fieldLabel: String?,
    @SerializedName("field_headline")
    val fieldHeadline: String?,
    @SerializedName("field_link_story")
    val fieldLinkStory: String?,
    @SerializedName("changed")
    val changed: String?,
    @SerializedName("field_disable_breaking_news")
    val disableBreakingNews: Boolean?,
    @SerializedName("field_schedule_date")
    val scheduleDate: ScheduleDate?
) {
    /**
     * The window bounds are read from value and end_value as unparsed strings.
     */
    data class ScheduleDate(
        @SerializedName("value")
        val value: String?,
        @SerializedName("end_value")
        val endValue: String?
    )
}
