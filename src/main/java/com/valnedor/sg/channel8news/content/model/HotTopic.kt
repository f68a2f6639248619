/*
 * Holds one hot-topic entry as a Serializable value whose nullable fields default to empty
 * strings, zero, true or "light". Only uuid, screenTheme and external have no default and must be
 * passed.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.model.enumclass.ApiDataType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

import java.io.Serializable

data class HotTopic(
    val uuid: String,
    val title: String? = "",
    val uri: String? = "",
    val weight: Int? = 0,
    val enabled: Boolean? = true,
    @ScreenMode val screenMode: String? = "light",
    val iconUrl: String? = "",
    @ApiDataType val apiType: String? = "",
    val id: Int? = 0,
    val screenTheme: ScreenTheme,
    val external: Boolean?,
    var textSize: TextSize = TextSize.MEDIUM
) : Serializable, FontVariable<HotTopic> {

    /**
     * Returns a copy in which only title goes through applyFontVariant; a null title stays null,
     * and the current textSize is carried into the copy.
     */
    override fun applyFontVariant(fontVariant: FontVariant): HotTopic {
        return copy(title = title?.applyFontVariant(fontVariant))
    }
}
