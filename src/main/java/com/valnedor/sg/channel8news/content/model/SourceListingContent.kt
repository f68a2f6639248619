/*
 * Same "results" and "pager" JSON shape as SourceListing, but each result maps to a full
 * SourceContent article.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class SourceListingContent(@SerializedName("results") val sourceContentList: List<SourceContent>? = emptyList(),
                         @SerializedName("pager") val sourceContentPager: Pager? = null)
