/*
 * Gson model of a microsite tab component: the JSON "data" array becomes tabList. applyFontVariant
 * returns a copy in which the component title and every tab title are passed through the font
 * variant, while ids, URLs and the other fields keep their values.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class ComponentMicrositeTabResponse(
    val id: String,
    val uuid: String,
    val type: String,
    val title: String,
    @SerializedName("data") val tabList: List<TabItem>?
) : FontVariable<ComponentMicrositeTabResponse> {
    /**
     * A null tabList stays null rather than becoming an empty list, and TabItem leaves a null
     * title null through its safe call.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = copy(
        tabList = tabList?.map { it.applyFontVariant(fontVariant) },
        title = title.applyFontVariant(fontVariant)
    )

    data class TabItem(
        val title: String?,
        @SerializedName("absolute_url") val absoluteUrl: String?,
        val apiType: String?,
        @SerializedName("ID") val id: Int?,
        val englishTitle: String?,
        val weight: String?,
        @SerializedName("class") val tabClass: Any?
    ) : FontVariable<TabItem> {
        override fun applyFontVariant(fontVariant: FontVariant) = copy(
            title = title?.applyFontVariant(fontVariant)
        )
    }
}
