/*
 * Holds a program-detail response: optional paging data plus the item list Gson reads from the
 * "results" key.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class SingleProgramDetail(
    val pager: SingleProgramDetailPager? = null,

    @SerializedName("results")
    val singleProgramDetails: List<SingleProgramDetailObject>? = emptyList()
)
