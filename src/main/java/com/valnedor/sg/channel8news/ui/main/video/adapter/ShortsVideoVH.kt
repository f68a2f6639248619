/*
 * Holds one shorts row. init finds the two required child views once, failing with the first
 * absent id, and sets a single click listener on the whole row. bind stores the current video in a
 * field that this listener reads. As a result, a click reports the most recently bound video, and
 * does nothing before the first bind.
 */
package com.valnedor.sg.channel8news.ui.main.video.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ShortsVideo
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getPlaceholderImage9x16
import com.valnedor.sg.channel8news.utils.loadVerticalImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.Failures
import unnamed.ShortsItemBinding
import unnamed.ViewLookup

class ShortsVideoVH(
    view: View,
    private val onItemClickListener: OnItemClickListener
) : BaseVH(view) {

    private var video: ShortsVideo? = null

    private val binding: ShortsItemBinding

    init {
        var missingId = R.id.iv_content
        val ivContent = ViewLookup.findChildView(R.id.iv_content, itemView) as ShapeableImageView?
        var ivPlay: ImageView? = null
        if (ivContent != null) {
            missingId = R.id.iv_play
            ivPlay = ViewLookup.findChildView(R.id.iv_play, itemView) as ImageView?
        }
        // If ivContent is null, ivPlay is never looked up and missingId still names iv_content.
        if (ivContent == null || ivPlay == null) {
            Failures.fail("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
        }
        // The item root must be a ConstraintLayout.
        itemView as ConstraintLayout
        binding = ShortsItemBinding(ivContent, ivPlay)
        // Set once here rather than in bind. The video field, not a captured item, decides what is
        // reported.
        itemView.setOnClickListener {
            video?.let { it1 -> onItemClickListener.onItemClick(it1) }
        }
    }

    fun bind(item: ShortsVideo) {
        video = item
        binding.apply {
            ivContent.loadVerticalImageWithPlaceHolder(
                item.image?.mediaImageUrl,
                item.heroVideoThumbnailUrl,
                getPlaceholderImage9x16(item.source)
            )
            // The play icon is shown again on every bind.
            ivPlay.setVisibility(true)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(data: ShortsVideo)
    }
}
