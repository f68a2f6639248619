/*
 * Gson-mapped listing page: SourceObject entries come from the "results" key, alongside optional
 * paging data.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class SourceListing(@SerializedName("results") val sourceList: List<SourceObject>? = emptyList(),
                         val pager: Pager? = null)
