/*
 * Holds one Outbrain recommendation with its display fields, and can produce a copy whose title is
 * restyled for a chosen font variant.
 */
package com.valnedor.sg.channel8news.content.outbrain

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.fentario.OBSDK.Entities.OBRecommendation
import java.util.Date

data class BasicOutbrainContent(
    override val oBRecommendation: OBRecommendation,
    override val title: String,
    override val thumbnailUrl: String?,
    override val sourceName: String,
    override val advertiserName: String,
    override val isPaid: Boolean,
    override val isVideo: Boolean,
    override val publishDate: Date?,
    override var textSize: TextSize = TextSize.MEDIUM,
    override var screenMode: String
) : OutbrainContent, FontVariable<BasicOutbrainContent> {

    /**
     * Returns a new instance via copy. Only title is transformed, so textSize, screenMode and all
     * other fields carry over, and this instance keeps its old title.
     */
    override fun applyFontVariant(fontVariant: FontVariant): BasicOutbrainContent {
        return this.copy(
            title = this.title.applyFontVariant(fontVariant)
        )
    }

}
