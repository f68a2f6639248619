/*
 * Holds the paging counters Gson reads for a listing, each nullable, with snake_case JSON keys
 * mapped to camelCase properties.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class CAPager(
    val count: Int?,
    val pages: Int?,
    @SerializedName("items_per_page")
    val itemsPerPage: Int?,
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("next_page")
    val nextPage: Int?
)
