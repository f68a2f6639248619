/*
 * Holds a sense's id and its list of definition strings, both nullable.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class Sense(
    @SerializedName("definitions")
    val definitions: List<String?>?,
    @SerializedName("id")
    val id: String?
)
