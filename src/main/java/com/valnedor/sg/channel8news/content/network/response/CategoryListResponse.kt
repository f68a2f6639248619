/*
 * Holds one category entry as parsed by Gson, mapping the JSON keys tid, name, url and
 * absolute_url.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class CategoryListResponse(
    @SerializedName("tid") val tid: String,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("absolute_url") val absoluteUrl: String
)
