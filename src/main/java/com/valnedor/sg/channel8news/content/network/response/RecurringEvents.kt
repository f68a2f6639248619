/*
 * Gson model of a weekly recurring schedule, one start and one end time per weekday, read from
 * snake_case keys.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Times stay raw strings with no parsing or checking here, so their format is whatever the server
 * sends; a day missing from the JSON yields nulls, and start and end must be checked separately,
 * since either can be present without the other.
 */
data class RecurringEvents(
    @SerializedName("monday_start_time")
    val mondayStartTime: String?,
    @SerializedName("monday_end_time")
    val mondayEndTime: String?,
    @SerializedName("tuesday_start_time")
    val tuesdayStartTime: String?,
    @SerializedName("tuesday_end_time")
    val tuesdayEndTime: String?,
    @SerializedName("wednesday_start_time")
    val wednesdayStartTime: String?,
    @SerializedName("wednesday_end_time")
    val wednesdayEndTime: String?,
    @SerializedName("thursday_start_time")
    val thursdayStartTime: String?,
    @SerializedName("thursday_end_time")
    val thursdayEndTime: String?,
    @SerializedName("friday_start_time")
    val fridayStartTime: String?,
    @SerializedName("friday_end_time")
    val fridayEndTime: String?,
    @SerializedName("saturday_start_time")
    val saturdayStartTime: String?,
    @SerializedName("saturday_end_time")
    val saturdayEndTime: String?,
    @SerializedName("sunday_start_time")
    val sundayStartTime: String?,
    @SerializedName("sunday_end_time")
    val sundayEndTime: String?
)
