/*
 * Models one home menu entry as a serializable Menu with display fields such as title, uri, icon
 * and theme. Its font-variant transform returns a copy with only the title restyled. Equality and
 * hashing cover the same thirteen constructor properties, while toString and pageName derive text
 * from the title alone.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.model.enumclass.ApiDataType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant
import java.io.Serializable

data class HomeMenu @JvmOverloads constructor(
    override val uuid: String = "",
    var title: String? = null,
    val uri: String = "",
    val weight: Int? = 0,
    val enabled: Boolean? = true,
    @ScreenMode
    val screenMode: String = "light",
    val iconUrl: String? = null,
    @ApiDataType
    val apiType: String? = "",
    val id: Int = 0,
    val screenTheme: ScreenTheme = ScreenTheme.NEWS_THEME,
    val hasCategory: Boolean = false,
    val category: String = "",
    val fastUrl: String? = null
) : Menu(uuid), FontVariable<HomeMenu>, Serializable  {
    /**
     * Returns a new instance built with copy, so the receiver keeps its old title and every other
     * field carries over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): HomeMenu {
        return copy(title = title.applyFontVariant(fontVariant))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeMenu) return false

        if (uuid != other.uuid) return false
        if (title != other.title) return false
        if (uri != other.uri) return false
        if (weight != other.weight) return false
        if (enabled != other.enabled) return false
        if (screenMode != other.screenMode) return false
        if (iconUrl != other.iconUrl) return false
        if (apiType != other.apiType) return false
        if (id != other.id) return false
        if (screenTheme != other.screenTheme) return false
        if (hasCategory != other.hasCategory) return false
        if (category != other.category) return false
        if (fastUrl != other.fastUrl) return false

        return true
    }

    /**
     * A null title falls back to an empty string, which gives " homepage" with a leading space; a
     * title of "News" gives "News homepage".
     */
    val pageName: String
        get() = "${title ?: ""} homepage"

    /**
     * Folds the same fields that equals compares, in the same order, with multiplier 31. Null
     * nullable fields add 0, and id is added as its raw Int value.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + uri.hashCode()
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + screenMode.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (apiType?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + screenTheme.hashCode()
        result = 31 * result + hasCategory.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (fastUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return title ?: ""
    }
}
