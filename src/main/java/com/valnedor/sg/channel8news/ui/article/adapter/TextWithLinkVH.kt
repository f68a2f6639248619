/*
 * Fills a row whose root view is itself a TextView with HTML text that has clickable links. The
 * links are colored with the screen mode's highlight color, and the text is scaled by the chosen
 * size.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLink
import unnamed.TextWithLinkBinding

class TextWithLinkVH(containerView: View) : BaseVH(containerView) {

    /**
     * The layout's root must be a TextView, or this cast throws ClassCastException when the holder
     * is created.
     */
    private val binding = TextWithLinkBinding(containerView as TextView)

    fun bind(item: String, screenMode: String, textSize: TextSize) {
        binding.textView.setHtmlTextWithLink(item)
        // The link color is set again on every bind, so a recycled row picks up the current screen
        // mode.
        binding.textView.setLinkTextColor(context.getHighlightColor(screenMode))
        binding.textView.setCommonTextScaleX3(textSize)
    }

    companion object {
        fun create(parent: ViewGroup): TextWithLinkVH {
            return TextWithLinkVH(
                parent.inflate(R.layout.item_text_with_link, false)
            )
        }
    }
}
