/*
 * Holds a single nullable flag read from the JSON key external.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class HotTopicOptions(
    @SerializedName("external")
    val external: Boolean?
)
