/*
 * Models a page of CAEpisode results, read from the Gson key "results", plus a pager; a font
 * change maps each episode and leaves a null list null.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class CADetail(
    @SerializedName("results")
    val caList: List<CAEpisode>? = emptyList(),
    val pager: CAPager? = null
) : FontVariable<CADetail> {

    override fun applyFontVariant(fontVariant: FontVariant): CADetail {
        return copy(caList = caList?.map { it.applyFontVariant(fontVariant) })
    }
}
