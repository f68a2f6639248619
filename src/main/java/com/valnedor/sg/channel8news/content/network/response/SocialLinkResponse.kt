/*
 * Gson model of one social link, whose title property reads the JSON key field_link_url_1.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class SocialLinkResponse(
    @SerializedName("field_link_url_1")
    val title: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("icon")
    val icon: String? = null
)
