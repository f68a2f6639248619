/*
 * Gson model for one live blog, holding its title and source strings.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class LiveBlogResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("source")
    val source: String?
)
