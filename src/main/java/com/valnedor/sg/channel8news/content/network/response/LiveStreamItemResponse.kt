/*
 * Gson model for one live stream entry that maps JSON keys such as field_description to Kotlin
 * property names; every value is a nullable string, including the countdown flag, except the
 * nested RecurringEvents.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class LiveStreamItemResponse(
    @SerializedName("mid")
    val mid: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("field_description")
    val description: String?,
    @SerializedName("field_show_countdown")
    val shouldShowCountdown: String?,
    @SerializedName("field_brightcove_id")
    val brightcoveId: String?,
    @SerializedName("field_thumbnail_url")
    val thumbnail: String?,
    @SerializedName("field_recurring_event")
    val recurringEvents: RecurringEvents?
)
