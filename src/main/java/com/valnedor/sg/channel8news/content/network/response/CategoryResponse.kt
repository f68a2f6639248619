/*
 * Holds a category parsed by Gson, accepting alternate keys for several fields, and can copy
 * itself with its text adjusted for a font variant. The data theme decides which name the
 * theme-based getter returns.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant
import java.io.Serializable

data class CategoryResponse(
    @SerializedName(value = "id", alternate = ["tid"]) val id: String,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName(value = "url", alternate = ["link"]) val url: String?,
    @SerializedName("name") val name: String?,
    @SerializedName(value = "name_english", alternate = ["english_name"]) val nameEnglish: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val mediaResponse: MediaResponse?,
    @SerializedName(value = "data_theme", alternate = ["data-theme"]) val dataTheme: String?
) : Serializable, FontVariable<CategoryResponse> {
    /**
     * Only name and description change; every other field keeps its value in the copy.
     */
    override fun applyFontVariant(fontVariant: FontVariant): CategoryResponse = copy(
        name = name.applyFontVariant(fontVariant),
        description = description.applyFontVariant(fontVariant)
    )

    /**
     * A theme of "LIGHT" lowercases to "light" and yields name; "green" or null yields
     * nameEnglish, and a null result becomes "".
     */
    fun getThemeBasedName() = if (isNews()) name.orEmpty() else nameEnglish.orEmpty()

    fun isNews() = !dataTheme.isNullOrEmpty() && dataTheme.lowercase() == "light"
    fun isSoYoung() = !dataTheme.isNullOrEmpty() && dataTheme.lowercase() == "green"
}
