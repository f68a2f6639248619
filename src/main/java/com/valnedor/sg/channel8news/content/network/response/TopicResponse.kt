/*
 * Describes a topic as Gson reads it from JSON, accepting either of two keys for the id, url and
 * English name. It implements FontVariable so that a font-size variant can be applied to its
 * displayed text.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant
import java.io.Serializable

data class TopicResponse(
    @SerializedName(value = "id", alternate = ["tid"])
    val id: String,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName(value = "url", alternate = ["link"])
    val url: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName(value = "name_english", alternate = ["english_name"])
    val nameEnglish: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val mediaResponse: MediaResponse?,
    @SerializedName("data-theme")
    val dataTheme: String?,
    @SerializedName("field_category")
    val fieldCategory: CategoryResponse?
) : Serializable, FontVariable<TopicResponse> {
    /**
     * Returns a new copy instead of changing this one. Only name and description pass through
     * applyFontVariant, so nameEnglish, url and every other field keep their original values.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = copy(
        name = name.applyFontVariant(fontVariant),
        description = description.applyFontVariant(fontVariant)
    )
}
