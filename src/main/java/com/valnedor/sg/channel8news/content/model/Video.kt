/*
 * A single video entry, serializable and kept by name. It can return a copy whose display text is
 * adjusted for a font variant.
 */
package com.valnedor.sg.channel8news.content.model

import androidx.annotation.Keep
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

import java.io.Serializable

@Keep
data class Video(

    val id: String,

    val name: String?,

    val englishName: String?,

    val description: String?,

    val releaseDate: String?,

    @ScreenMode
    val screenMode: String?,

    val nid: String?,

    val image: HeroImage?,

    val isVideo: Boolean,

    val relatedLandingPageId: String? = null,

    val heroVideoThumbnailUrl: String? = null,

    var textSize: TextSize = TextSize.MEDIUM,

    ) : Serializable, FontVariable<Video> {

    /**
     * Only name and description are transformed; englishName and the other fields, including the
     * mutable textSize, are copied unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Video {
        return copy(name = name.applyFontVariant(fontVariant),
            description = description.applyFontVariant(fontVariant))
    }

}
