/*
 * Describes one menu entry as Gson reads it from JSON. Each field is bound to its JSON key by
 * SerializedName, so keys such as data-theme, fast-url and ID map to Kotlin names. Options nest
 * two levels: MenuOptions holds Attributes, which carries a target and a list of class names.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.enumclass.ApiDataType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

data class MenuResponse(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("title") var title: String?,
    @SerializedName("uri") val uri: String?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("enabled") val enabled: Boolean?,

    @SerializedName("data-theme") @ScreenMode val dataTheme: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("apiType") @ApiDataType val apiType: String?,
    @SerializedName("ID") val id: Int,

    @SerializedName("options") val options: MenuOptions?,
    @SerializedName("fast-url") val fastUrl: String?
) {

    data class MenuOptions(
        @SerializedName("attributes") val attributes: Attributes?
    ) {

        /**
         * The JSON key class becomes clazz because class is a Kotlin keyword.
         */
        data class Attributes(
            @SerializedName("target") val target: String?,
            @SerializedName("class") val clazz: List<String>?
        )
    }
}
