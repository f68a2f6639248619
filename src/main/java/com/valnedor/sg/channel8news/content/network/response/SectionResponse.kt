/*
 * Models one section layout that Gson reads: a layout id, styling strings and a list of
 * components. Each component can carry livestream data or raw ad JSON. Ads gives the ad fields a
 * typed shape, while Component keeps them as an untyped JsonElement.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.enumclass.ComponentType

data class SectionResponse (
    @SerializedName("layoutId") val layoutId: String,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("classes") val classes: String?,
    @SerializedName("component") val components: List<Component> = emptyList()) {

    /**
     * Every field is optional; ads stays a JsonElement, so an object or array is accepted here and
     * its shape is read later.
     */
    data class Component(
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("label_display") val labelDisplay: Any?,
        @ComponentType
        @SerializedName("type") val type: String?,
        @SerializedName("view_mode") val viewMode: String?,
        @SerializedName("region") val region: String?,
        @SerializedName("weight") val weight: Int?,
        @SerializedName("livestream_data") val liveStreamData: LiveStreamResponse?,
        @SerializedName("ads") val ads: JsonElement? = null,
        @SerializedName("mobile_widget_id") val mobileWidgetId: String?
    )

    /**
     * Mirrors the ad keys one to one with nullable strings, so absent keys leave null.
     */
    data class Ads(
        @SerializedName("id") val id: String?,
        @SerializedName("networkCode") val networkCode: String?,
        @SerializedName("adChannel") val adChannel: String?,
        @SerializedName("adUnit1") val adUnit1: String?,
        @SerializedName("adUnit2") val adUnit2: String?,
        @SerializedName("device") val device: String?
    )
}
