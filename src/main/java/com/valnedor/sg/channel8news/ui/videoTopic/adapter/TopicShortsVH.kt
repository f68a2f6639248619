/*
 * Shows one shorts video in a recycler list as a tall thumbnail with a play icon, and reports taps
 * on it. create inflates the row; the binding initializer then looks up the required child views
 * once per holder. displayShortsVideoItem stores the bound item, and the single click listener set
 * in init passes that stored item to the callback.
 */
package com.valnedor.sg.channel8news.ui.videoTopic.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem
import com.valnedor.sg.channel8news.utils.getPlaceholderImage9x16
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadVerticalImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.TopicShortsBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

/**
 * View holder for a shorts video item in a topic
 */

class TopicShortsVH (
    view: View, itemClickListener: OnItemClickListener
): RecyclerView.ViewHolder(view){
    interface OnItemClickListener {
        fun onItemClick(data: ShortsVideoItem)
    }
    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.item_topic_shorts

        /**
         * Builds a holder over a view inflated from LAYOUT_ID under parent, so every row shares
         * the one listener.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: OnItemClickListener
        ) = TopicShortsVH(
            parent.inflate(LAYOUT_ID,  false),
            itemClickListener
        )
    }

    // Look up the required child views; fails with the resource name of the first one missing
    private val binding: TopicShortsBinding = run {
        // missingId is moved forward before each lookup, so the error names the first absent view:
        // with iv_content found and iv_play absent, the message carries the iv_play resource name.
        var missingId = R.id.iv_content
        val thumbnail = ViewLookup.findChildViewById(R.id.iv_content, itemView) as ShapeableImageView?
        if (thumbnail != null) {
            missingId = R.id.iv_play
            val play = ViewLookup.findChildViewById(R.id.iv_play, itemView) as ImageView?
            if (play != null) {
                // The item root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                itemView as ConstraintLayout
                return@run TopicShortsBinding(thumbnail, play)
            }
        }
        ViewBindingErrors.fail("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
        // Gives this path the Nothing type, so the run block still type-checks as returning a
        // binding; it is reached only if fail returns.
        throw NullPointerException()
    }

    /**
     * Holds the last item bound and stays null until the first bind; the click listener reads it
     * when a tap happens, so a reused holder reports the item it shows now.
     */
    private var video: ShortsVideoItem? =null

    init {
        // Set once per holder rather than on each bind; a tap before any bind does nothing because
        // video is still null.
        itemView.setOnClickListener{
            video?.let { itemClickListener.onItemClick(it) }
        }
    }

    fun displayShortsVideoItem(toValue: ShortsVideoItem){

        video = toValue
        // Passes the 9:16 image as the base URL and the hero video thumbnail as the fallback, with
        // a placeholder chosen from sourceType.
        binding.thumbnail.loadVerticalImageWithPlaceHolder(
            baseUrl = toValue.image?.image9x16,
            fallbackUrl = toValue.heroVideoThumbnailUrl,
            placeholder = getPlaceholderImage9x16(toValue.sourceType)
        )

        // Called with true on each bind, whatever the item holds.
        binding.play.setVisibility(isVisible = true)

    }
}
