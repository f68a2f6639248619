/*
 * Draws one reference card: an image, a trimmed HTML title, a divider and a duration or gallery
 * tag, all colored for the given screen mode. The init block resolves the child views once into a
 * binding and sets one click listener. bind records the current story, so that listener reports
 * whichever story was last bound to this recycled holder.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ReferenceCardContent
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.getPlaceholderImageSquare
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import unnamed.ReferenceCardBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class ReferenceCardVH(
    view: View, private val onItemClickListener: OnItemClickListener
) : BaseVH(view) {

    interface OnItemClickListener {
        fun onItemClick(data: ReferenceCardContent)
    }

    private val binding: ReferenceCardBinding

    /**
     * This is null until the first bind, and the let in the click listener ignores taps that come
     * before then.
     */
    private var story: ReferenceCardContent? = null

    init {
        // Looks up the card's child views and fails on the first one that is missing
        fun missingView(id: Int): Nothing {
            ViewBindingErrors.fail("Missing required view with ID: " + itemView.resources.getResourceName(id))
            // The throw gives missingView its Nothing type, which lets the elvis chains below
            // produce non-null views.
            throw NullPointerException()
        }

        // This throws ClassCastException if the inflated root is not a CardView.
        val card = itemView as CardView
        val divider = ViewLookup.findChildViewById(R.id.divider, itemView) ?: missingView(R.id.divider)
        val ivContent = (ViewLookup.findChildViewById(R.id.iv_content, itemView) as ShapeableImageView?)
            ?: missingView(R.id.iv_content)
        val tvDuration = (ViewLookup.findChildViewById(R.id.tv_duration, itemView) as TextView?)
            ?: missingView(R.id.tv_duration)
        val tvTitle = (ViewLookup.findChildViewById(R.id.tv_title, itemView) as TextView?)
            ?: missingView(R.id.tv_title)
        binding = ReferenceCardBinding(card, divider, ivContent, tvDuration, tvTitle)

        itemView.setOnClickListener {
            story?.let { onItemClickListener.onItemClick(it) }
        }
    }

    fun bind(
        item: ReferenceCardContent,
        @ScreenMode screenMode: String,
        textSize: TextSize,
    ) {
        // Because holders are recycled, this replaces the story from any earlier bind so that
        // clicks report the item now shown.
        story = item
        MLog.e("referenceCardMediaImage", "${item.mediaImage}")
        binding.ivContent.loadScaleTypeImageWithPlaceHolder(
            item.mediaImage, getPlaceholderImageSquare(screenMode)
        )
        binding.tvTitle.setHtmlTextTrimmed(item.title)
        binding.tvTitle.setTextColor(context.getWidgetColor(screenMode))
        binding.divider.setBackgroundColor(context.getHighlightColor(screenMode))
        binding.card.setCardBackgroundColor(
            context.getAttrColor(
                if (screenMode == "dark") {
                    R.attr.commonColorBlack1
                } else {
                    R.attr.colorWhiteBlack1
                }
            )
        )
        binding.tvDuration.apply {
            // The tag is shown when there is a non-empty duration or when the item is a gallery.
            // For example, a null duration on a non-gallery hides it, while a gallery with no
            // duration still shows it.
            isVisible = item.duration.isNullOrEmpty().not() || item.isGallery()
            if (item.isGallery()) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gallery_small, 0, 0, 0)
            } else {
                // The icon is cleared explicitly because a recycled holder may still carry the
                // gallery icon from an earlier item.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            // this@ReferenceCardVH picks the holder's context, because inside apply the TextView's
            // own context would be found first.
            background = this@ReferenceCardVH.context.getDurationTagBgDrawable(screenMode)
            text = item.getItemText()
        }
        // Within bind, only the title is scaled to the user's text size; the duration tag is left
        // unscaled.
        binding.tvTitle.setCommonTextScale(textSize)
    }
}
