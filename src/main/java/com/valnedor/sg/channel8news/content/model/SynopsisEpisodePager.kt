/*
 * Paging data: a count, a page total, and the current and next page numbers, all as non-null ints.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class SynopsisEpisodePager(
    val count: Int,
    val pages: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("next_page")
    val nextPage: Int,
)
