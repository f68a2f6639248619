/*
 * Paging details from a JSON response, with snake_case keys mapped to camelCase fields by Gson.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class Pager(
    val count: Int,
    val pages: Int,
    @SerializedName("items_per_page") val itemsPerPage: Int,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("next_page") val nextPage: Int
)
