/*
 * Renders one attachment row in an article list. It binds its views by ID, colours them for the
 * screen mode, shows the decoded file name and formatted size, and sends download taps to the
 * shared click listener. Views are looked up once at construction, but bind must run on every
 * reuse, because it resets the colours, the text and the download callback for the current item.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AttachmentContent
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.getFileSize
import com.valnedor.sg.channel8news.utils.inflate

import java.net.URLDecoder

import unnamed.AttachmentBinding

class AttachmentVH(val containerView: View, private val clickListener: ArticleVH.OnArticleItemClickListener) :
    BaseVH(containerView) {

    /**
     * Each lookup fails fast through missingView, and the root itself must be a ConstraintLayout
     * or the cast throws.
     */
    private val binding: AttachmentBinding = run {
      AttachmentBinding(
        containerView.findViewById<ImageView>(R.id.iv_attachments) ?: missingView(R.id.iv_attachments),
        containerView.findViewById<ImageView>(R.id.iv_download) ?: missingView(R.id.iv_download),
        containerView as ConstraintLayout,
        containerView.findViewById<TextView>(R.id.tv_file_name) ?: missingView(R.id.tv_file_name),
        containerView.findViewById<TextView>(R.id.tv_size) ?: missingView(R.id.tv_size),
      )
    }

    init {
      // This first listener reports the tapped view; bind replaces it with a listener that reports
      // the bound item.
      binding.ivDownload.setOnClickListener {
        clickListener.onItemClick(it)
      }
    }

    private fun missingView(id: Int): Nothing =
  		throw NullPointerException("Missing required view with ID: ${containerView.resources.getResourceName(id)}")

    fun bind(item: AttachmentContent, screenMode: String, textSize: TextSize) {
      val binding = binding
      val textColor: Int
        // Only the exact string "dark" picks a fixed black background and white text; any other
        // value reads both colours from theme attributes.
        if (screenMode == "dark"){
          textColor = binding.layout.run {
            backgroundTintList = ColorStateList.valueOf(
              context.getColorCompat(R.color.black_1)
            )
            context.getColorCompat(R.color.white)
          }
        }
        else{
            textColor = binding.layout.run {
              backgroundTintList = ColorStateList.valueOf(
                context.getAttrColor(R.attr.colorGrey7Black1)
              )
              context.getAttrColor(R.attr.textColorBlack1White)
            }
        }
          // The download button takes the highlight colour in both modes, while the icon and both
          // text views share textColor.
          binding.ivDownload.backgroundTintList = ColorStateList.valueOf(context.getHighlightColor(screenMode))

          binding.ivAttachments.setTint(textColor)

          binding.tvFileName.setTextColor(textColor)

          binding.tvSize.setTextColor(textColor)

        // Takes the last path segment and URL-decodes it, so ".../Annual%20Report.pdf" shows
        // "Annual Report.pdf"; a null URL leaves the text null.
        var fileName = item.fileUrl?.split("/")?.last()
        fileName = fileName?.let { URLDecoder.decode(it, "UTF-8") }
        binding.tvFileName.text = fileName

        // A zero, negative or missing size yields an empty string instead of a formatted size.
        val size = item.fileSize?.toLong()?.takeIf {
            it > 0
        }?.let { getFileSize(it) }.orEmpty()
        binding.tvSize.text = size

        binding.ivDownload.setOnClickListener {
	      	clickListener.onItemClick(item)
	      }
      binding.tvFileName.setCommonTextScale(textSize)
      binding.tvSize.setCommonTextScale(textSize)
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: ArticleVH.OnArticleItemClickListener): AttachmentVH =
            AttachmentVH(parent.inflate(R.layout.item_attachment, false), clickListener)
    }
}
