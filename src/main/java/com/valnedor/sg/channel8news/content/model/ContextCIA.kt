/*
 * Holds the same fields as Context except abtesting, read from the same snake_case keys for
 * content id, start time and user agent.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class ContextCIA(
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
