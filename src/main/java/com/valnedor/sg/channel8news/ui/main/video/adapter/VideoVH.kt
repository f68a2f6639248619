package com.valnedor.sg.channel8news.ui.main.video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Video
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTextOrHide
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ErrorUtils
import unnamed.VideoBinding
import unnamed.ViewFinder

class VideoVH(
    view: View,
    private val onItemClickListener: OnItemClickListener
) : BaseVH(view) {
    private var video: Video? = null
    private val binding: VideoBinding

    init {
        val root = this.itemView

        // The explicit throw makes the return type Nothing, so `?:` always yields a non-null view.
        fun missingView(id: Int): Nothing {
            ErrorUtils.throwError("Missing required view with ID: " + root.resources.getResourceName(id))
            throw NullPointerException()
        }

        // Look up every view of the layout, failing on the first one that is missing
        val ivContent = (ViewFinder.findChildViewById(R.id.iv_content, root) as ShapeableImageView?)
            ?: missingView(R.id.iv_content)
        val ivPlay = (ViewFinder.findChildViewById(R.id.iv_play, root) as ImageView?)
            ?: missingView(R.id.iv_play)
        val tvCreatedDate = (ViewFinder.findChildViewById(R.id.tv_created_date, root) as TextView?)
            ?: missingView(R.id.tv_created_date)
        val tvTitle = (ViewFinder.findChildViewById(R.id.tv_title, root) as TextView?)
            ?: missingView(R.id.tv_title)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        root as ConstraintLayout

        binding = VideoBinding(ivContent, ivPlay, tvCreatedDate, tvTitle).apply {
            // Set once here; the current video is read at click time, so a click before bind does
            // nothing.
            this@VideoVH.itemView.setOnClickListener {
                video?.let {
                    onItemClickListener.onItemClick(it)
                }
            }
        }
    }

    fun bind(item : Video) {
        this.video = item
        binding.apply {
            // Prefers image.mediaImageUrl and falls back to heroVideoThumbnailUrl only when image
            // or its URL is null. An empty URL is still used as is.
            val imgUrl = if(item.image?.mediaImageUrl == null) item.heroVideoThumbnailUrl else item.image?.mediaImageUrl
            ivContent.loadScaleTypeImageWithPlaceHolder(imgUrl, getPlaceholderImage(item.screenMode))
            tvTitle.setHtmlTextTrimmed(item.name)
            tvCreatedDate.setTextOrHide(item.releaseDate)
            ivPlay.setVisibility(item.isVideo)
            tvTitle.setCommonTextScale(item.textSize)
        }
    }


    interface OnItemClickListener {
        fun onItemClick(data: Video)
    }
}
