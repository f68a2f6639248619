/*
 * Shows a LiveStreamItem as a clickable card with a banner image, a title and a playing status.
 * create inflates the layout, and the binding block resolves the three child views once, at
 * construction. displayLiveStreamItem fills those views and records the stream, so the click
 * listener set in init can pass it to the OnLandingItemClickListener.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.LiveStream
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.LiveStreamBinding
import unnamed.ViewLookup as ViewBindingUtils

class LiveStreamVH(
    view: View,
    onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {
    companion object {
        val LAYOUT_ID = R.layout.item_story_livestream

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            return LiveStreamVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }

    // Binds the required child views, failing with the id of the first one that is missing
    private val binding: LiveStreamBinding = run {
        // missingId is moved to each id just before that view's lookup. So if banner and status
        // are found but title is not, the exception names tv_title.
        var missingId = R.id.iv_banner
        val banner = ViewBindingUtils.findChildViewById(R.id.iv_banner, view) as ImageView?
        if (banner != null) {
            missingId = R.id.tv_status
            val status = ViewBindingUtils.findChildViewById(R.id.tv_status, view) as TextView?
            if (status != null) {
                missingId = R.id.tv_title
                val title = ViewBindingUtils.findChildViewById(R.id.tv_title, view) as TextView?
                if (title != null) {
                    // The root view must itself be a FrameLayout, or this cast throws.
                    return@run LiveStreamBinding(view as FrameLayout, banner, status, title)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Stays null until the first display, so a click before any binding does nothing.
     */
    private var liveStream: LiveStream? = null

    init {
        itemView.setOnClickListener {
            // Reads the field when the click happens, so a recycled holder reports whichever
            // stream it was bound to last.
            liveStream?.let { stream -> onItemClickListener.onItemClick(stream) }
        }
    }

    override fun displayLiveStreamItem(item: LiveStreamItem) {
        liveStream = item.liveStream

        with(binding) {
            banner.loadScaleTypeImage(
                item.liveStream.backgroundImage,
                R.drawable.place_holder_livestream,
                DefaultImageLoadListener()
            )

            with(title) {
                setHtmlTextTrimmed(item.liveStream.title)
                setCommonTextScaleX2(item.textSize)
            }

            // A null playingNow counts as not playing. The text is set to empty rather than left
            // alone, so a reused holder never keeps an earlier "Now Playing".
            status.text = if (item.liveStream.playingNow == true) {
                "Now Playing"
            } else {
                ""
            }
            status.setCommonTextScaleX2(item.textSize)

        }

    }
}
