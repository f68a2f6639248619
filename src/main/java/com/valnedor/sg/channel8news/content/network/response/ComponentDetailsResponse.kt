/*
 * Holds a content component parsed by Gson: title, view-more link, count and offset fields and a
 * list of stories. Its font-variant copy adjusts the title, view-more title and stories.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class ComponentDetailsResponse(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("field_count") val fieldCount: Int?,
    @SerializedName("field_exclude_dedupe") val fieldExclude: String?,
    @SerializedName("view_more_title") val viewMoreTitle: String?,
    @SerializedName("view_more_url") val viewMoreUrl: String?,
    @SerializedName("field_offset") val fieldOffset: Int?,
    @SerializedName("data") val data: List<StoryResponse>?,
    @SerializedName("data_source") val dataSource: String?
) : FontVariable<ComponentDetailsResponse> {
    /**
     * Counts, offsets, ids and URLs are copied unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): ComponentDetailsResponse = copy(
        title = title.applyFontVariant(fontVariant),
        viewMoreTitle = viewMoreTitle.applyFontVariant(fontVariant),
        data = data?.map {
            it.applyFontVariant(fontVariant)
        }
    )
}
