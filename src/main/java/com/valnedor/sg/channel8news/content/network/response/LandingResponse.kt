/*
 * Models a landing page response: page text fields, web view and free-form strings, and a layout
 * list where each entry wraps one SectionResponse under the "layout_section" key.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * headerFooter reads the JSON key "heder_footer" exactly as it is spelled.
 */
data class LandingResponse(
    @SerializedName("url")
    val url: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("brief")
    val brief: String?,
    @SerializedName("layout")
    val layout: List<LayoutResponse>?,
    @SerializedName("webview")
    val webView: String?,
    @SerializedName("heder_footer")
    val headerFooter: String?,
    @SerializedName("freeform")
    val freeForm: String?,
    @SerializedName("uuid")
    val uuid: String?
) {
    data class LayoutResponse(
        @SerializedName("layout_section")
        val layoutSection: SectionResponse
    )
}
