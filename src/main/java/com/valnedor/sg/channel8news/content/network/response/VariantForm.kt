package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
* Data class holding the text value of a variant form
*/
data class VariantForm(
    @SerializedName("text")
    val text: String?
)
