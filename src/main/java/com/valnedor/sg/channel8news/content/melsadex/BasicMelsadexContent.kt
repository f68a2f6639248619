package com.valnedor.sg.channel8news.content.melsadex

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.fentario.OBSDK.Entities.OBRecommendation

import java.util.Date

/**
 * Melsadex card built from an Outbrain recommendation. textSize and screenMode are vars, so one
 * instance can be restyled after it is built.
 */
data class BasicMelsadexContent(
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
) : MelsadexContent, FontVariable<BasicMelsadexContent> {
    /**
     * Returns a copy in which only the title is restyled. The receiver is unchanged, and every
     * other field, including textSize, carries over.
     */
    override fun applyFontVariant(fontVariant: FontVariant): BasicMelsadexContent {
        return copy(
            title = title.applyFontVariant(fontVariant)
        )
    }
}
