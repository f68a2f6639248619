/*
 * Binds one ItemCIA video entry into a list row. The constructor looks up each required child view
 * and fails if any is missing. It then attaches one click listener to the whole row. bind() stores
 * the item and paints the thumbnail, title and date for the given screen mode and text size. A
 * click forwards whatever item bind() stored last, so a row clicked before its first bind reports
 * nothing.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.parseUtcDateTime
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTextScale
import unnamed.CiaVideoBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class CiaVideoVH(
        view: View,
        private val onItemClickListener: OnItemClickListener
) : BaseVH(view) {

    interface OnItemClickListener {
        fun onItemClick(data: ItemCIA)
    }

    private val binding: CiaVideoBinding
    /**
     * Stays null until the first bind(). The click handler reads it when the tap happens, so a
     * recycled holder always reports the item it currently shows.
     */
    private var story: ItemCIA? = null

    init {
        val ivContent = ViewLookup.findChildViewById(R.id.iv_content, itemView) as ShapeableImageView?
                ?: missingView(itemView, R.id.iv_content)
        // The play icon must exist in the layout but is not kept. The binding holds only the three
        // views that bind() changes.
        ViewLookup.findChildViewById(R.id.iv_play, itemView) as ImageView?
                ?: missingView(itemView, R.id.iv_play)
        val tvCreatedDate = ViewLookup.findChildViewById(R.id.tv_created_date, itemView) as TextView?
                ?: missingView(itemView, R.id.tv_created_date)
        val tvTitle = ViewLookup.findChildViewById(R.id.tv_title, itemView) as TextView?
                ?: missingView(itemView, R.id.tv_title)
        binding = CiaVideoBinding(ivContent, tvCreatedDate, tvTitle)

        view.setOnClickListener {
            story?.let {
                onItemClickListener.onItemClick(it)
            }
        }
    }

    // Fails construction when the inflated layout lacks a required child view.
    private fun missingView(root: View, id: Int): Nothing {
        ViewBindingErrors.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id))
        // A function typed Nothing must never return normally. This throw keeps that true whatever
        // the helper above does.
        throw NullPointerException()
    }

    fun bind(item: ItemCIA, screenMode: String, textSize: TextSize) {
        story = item
        with(binding) {
            ivContent.loadScaleTypeImage(
                    item.thumbnail,
                    getPlaceholderImage(screenMode)
            )
            tvTitle.setHtmlTextTrimmed(item.title)
            tvTitle.setTextColor(context.getWidgetColor(screenMode))
            // When parsing fails, the safe call sets the text to null, which a TextView shows as
            // empty. This clears any date left over from a previously bound item.
            tvCreatedDate.text = parseUtcDateTime(item.publishDate)?.getFullDateTimeFormat()
            tvCreatedDate.setTextColor(context.getWidgetColor(screenMode))
            // Scaling runs after the text is set. The title uses the common scale, while the date
            // scales from the smaller tiny-extra dimension.
            tvTitle.setCommonTextScale(textSize)
            tvCreatedDate.setTextScale(textSize, R.dimen.common_text_size_tiny_extra)
        }
    }
}
