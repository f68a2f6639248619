/*
 * Holds one video category and its items, and turns the raw category type string into a display
 * label and a site key. Both name lookups and the site lookup branch only on categoryType, so
 * adding a category means updating all three. The font and strip methods return modified copies
 * and leave the receiver unchanged.
 */
package com.valnedor.sg.channel8news.content.model

import android.content.Context
import androidx.annotation.Keep
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

import java.io.Serializable

@Keep
data class VidSection(

    val categoryId: String? = null,

    val categoryType: String?,

    val videoList: List<Video> = emptyList(),

    val shortsList: List<ShortsVideo> = emptyList(),

    var textSize: TextSize = TextSize.MEDIUM,

    val isVertical: Boolean = false,
) : Serializable, FontVariable<VidSection> {

    /**
     * Only titles inside videoList are rewritten; shortsList is carried over as is by copy.
     */
    override fun applyFontVariant(fontVariant: FontVariant): VidSection =
        copy(videoList = videoList.map { it.applyFontVariant(fontVariant) })

    /**
     * A null categoryType returns "" before matching. "News" and "news" give the same label, and
     * "entlife" shares the Entertainment label. Any other value, including a different case such
     * as "NEWS", falls to "".
     */
    fun getName(context: Context): String =
        when (categoryType ?: return "") {
            "News" -> context.getString(R.string.label_video_news)
            "news" -> context.getString(R.string.label_video_news)
            "Entertainment" -> context.getString(R.string.label_video_entertainment)
            "Current" -> context.getString(R.string.label_video_current_event)
            "entlife" -> context.getString(R.string.label_video_entertainment)
            else -> ""
        }
    /**
     * Same matching as the single-argument overload, but each branch picks a Chinese or English
     * string resource; for example, "entlife" with isChinese = false resolves
     * label_video_entertainment_english.
     */
    fun getName(context: Context, isChinese: Boolean): String =
        when (categoryType ?: return "") {
            "News" -> context.getString(if(isChinese) R.string.label_video_news_chinese else R.string.label_video_news_english)
            "news" -> context.getString(if(isChinese) R.string.label_video_news_chinese else R.string.label_video_news_english)
            "Entertainment" -> context.getString(if(isChinese) R.string.label_video_entertainment_chinese else R.string.label_video_entertainment_english)
            "Current" -> context.getString(if(isChinese) R.string.label_video_current_event_chinese else R.string.label_video_current_event_english)
            "entlife" -> context.getString(if(isChinese) R.string.label_video_entertainment_chinese else R.string.label_video_entertainment_english)
            else -> ""
        }

    fun getSite(): String{
        // Only the two entertainment types map to the other site; null, "News" and any unknown
        // type all give "8world".
        return if(categoryType == "Entertainment" || categoryType == "entlife"){
            "8worldvibes"
        } else {
            "8world"
        }
    }

    /**
     * Keeps categoryId, categoryType, textSize and isVertical, and empties both item lists.
     */
    fun withoutVideoItems(): VidSection = copy(videoList = emptyList(), shortsList = emptyList())
}
