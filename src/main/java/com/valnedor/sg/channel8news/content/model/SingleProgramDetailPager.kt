/*
 * Holds paging counters for a program-detail list, with snake_case JSON keys such as current_page
 * mapped onto camelCase properties, all non-null Ints.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class SingleProgramDetailPager (
    val count: Int,

    @SerializedName("current_page")
    val currentPage: Int,

    @SerializedName("items_per_page")
    val itemsPerPage: Int,

    @SerializedName("next_page")
    val nextPage: Int,

    val pages: Int
)
