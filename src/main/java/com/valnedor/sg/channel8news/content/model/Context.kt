/*
 * Holds context read by Gson, with the snake_case keys content_id, start_time and user_agent
 * mapped to camelCase. Every field is nullable.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class Context(
    val abtesting: Abtesting?,
    @SerializedName("content_id")
    val contentId: String?,
    val meid: String?,
    val site: String?,
    @SerializedName("start_time")
    val startTime: Long?,
    val url: String?,
    @SerializedName("user_agent")
    val userAgent: String?
)
