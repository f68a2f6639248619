/*
 * Gson model for a generic API envelope that wraps a payload with optional paging data and an
 * identifier; callers read result and use pager to decide on further pages.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class WrapperResponse<T>(
    @SerializedName(value = "result", alternate = ["results", "data"])
    val result: T,

    @SerializedName("pager")
    val pager: Pager?,

    @SerializedName("uuid")
    val uuid: String?,
) {
    data class Pager(
        @SerializedName("count")
        val count: Int?,

        @SerializedName("pages")
        val pages: Int?,

        @SerializedName("items_per_page")
        val itemPerPage: Int?,

        @SerializedName("current_page")
        val currentPage: Int?,

        @SerializedName("next_page")
        val nextPage: Int?
    )
}
