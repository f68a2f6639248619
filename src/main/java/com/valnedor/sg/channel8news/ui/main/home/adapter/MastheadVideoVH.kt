/*
 * Video masthead holder: a bind shows the first bundle's thumbnail and hides the duration label,
 * and a row tap turns the stored bundle into a PlayVideoContent for the listener. Taps are never
 * suppressed, so with no bundle stored, every field falls back to null or its default.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.MastBundle
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.utils.getPlaceholderImageSquare
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage

import unnamed.MastheadVideoBinding

class MastheadVideoVH(
    view: View,
    onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    private val binding = MastheadVideoBinding.bind(itemView)
    private var masthead: MastBundle? = null

    init {
        itemView.setOnClickListener {
            val brightcoveId = masthead?.brightcoveId ?: ""
            val thumbnailUrl = masthead?.thumbnailUrl
            val mid = masthead?.mid
            val title = masthead?.title
            val videoUrl = masthead?.videoUrl
            // Numeric ids are normalised: "42" stays "42" and "007" becomes "7", while null or
            // non-numeric ids such as "abc" become "0".
            val sourceId = masthead?.id?.toIntOrNull()?.toString() ?: "0"
            val description = masthead?.title
            val isLive = masthead?.liveStream ?: false
            val startTime = masthead?.startTime
            val endTime = masthead?.endTime

            // The arguments are positional, so their order must match the PlayVideoContent
            // constructor; the title fills both the title and the description slots.
            onItemClickListener.onItemClick(
                PlayVideoContent(
                    brightcoveId,
                    thumbnailUrl,
                    null,
                    mid,
                    title,
                    videoUrl,
                    null,
                    null,
                    "English",
                    sourceId,
                    description,
                    "Video",
                    null,
                    null,
                    null,
                    null,
                    null,
                    isLive,
                    startTime,
                    endTime,
                    isFromAllArticle = true,
                    isAudio = false
                )
            )
        }
    }

    /**
     * An empty bundle list returns early, leaving the previous thumbnail and stored bundle in
     * place.
     */
    override fun displayMastHeadVideoItem(item: MastheadVideoItem) {
        val masthead = item.bundles.firstOrNull() ?: return
        this.masthead = masthead
        binding.apply {
            // The duration label is hidden on every bind, whatever the bundle holds.
            videoDurationTextView.visibility = View.GONE
            contentImageView.loadScaleTypeImage(
                masthead.thumbnailUrl,
                getPlaceholderImageSquare(item.landingItemAttribute.screenMode)
            )
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_video_masthead

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return MastheadVideoVH(view, itemClickListener)
        }
    }
}
