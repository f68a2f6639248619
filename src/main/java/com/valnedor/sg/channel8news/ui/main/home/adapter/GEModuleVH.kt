/*
 * Binds a GeModule landing item to the item_ge_liveblog layout. create inflates that layout under
 * the given parent and wraps it in this holder, and the binding is resolved once, during
 * construction. GeModule.displayIn then calls displayGEModule, which pushes the story's landing
 * image, live flag and title into the views. It also installs two click listeners that both report
 * to the OnLandingItemClickListener passed to the constructor: the play button sends a
 * PlayVideoContent built from the story's hero video, and the view-more text sends the Story
 * itself.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ViewBindingErrors as Errors
import unnamed.GEModuleBinding
import unnamed.ViewLookup as ViewFinder

class GEModuleVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : StoryVH(view, onItemClickListener) {
    // Looks up the layout's views, failing with the id of the first missing one
    val binding: GEModuleBinding = run {
        // id is always set to the view about to be looked up, so when a lookup returns null the
        // failure message names exactly that view. For example, with ivBanner and liveButton
        // present but live_stream_title absent, id is R.id.live_stream_title when the nesting
        // falls through.
        var id = R.id.ivBanner
        val ivBanner = ViewFinder.findChildViewById(R.id.ivBanner, view) as ShapeableImageView?
        if (ivBanner != null) {
            id = R.id.liveButton
            val liveButton = ViewFinder.findChildViewById(R.id.liveButton, view) as TextView?
            if (liveButton != null) {
                id = R.id.live_stream_title
                val liveStreamTitle = ViewFinder.findChildViewById(R.id.live_stream_title, view) as TextView?
                if (liveStreamTitle != null) {
                    id = R.id.playButton
                    val playButton = ViewFinder.findChildViewById(R.id.playButton, view) as ImageView?
                    if (playButton != null) {
                        id = R.id.view_more
                        // view_more only has to exist; it is not kept in the binding.
                        if ((ViewFinder.findChildViewById(R.id.view_more, view) as ConstraintLayout?) != null) {
                            id = R.id.view_more_text
                            val viewMoreText = ViewFinder.findChildViewById(R.id.view_more_text, view) as TextView?
                            if (viewMoreText != null) {
                                // The layout root must be a ConstraintLayout
                                view as ConstraintLayout
                                return@run GEModuleBinding(
                                    ivBanner,
                                    liveButton,
                                    liveStreamTitle,
                                    playButton,
                                    viewMoreText
                                )
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. The explicit throw ends this path
        // whatever Errors.fail does, so binding is never left without a value.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        throw NullPointerException()
    }

    override fun displayGEModule(item: GeModule) {
        // Listeners are reassigned on every bind and capture this item, so a recycled holder
        // reports clicks for the item it currently shows.
        with(binding) {
            ivBanner.loadScaleTypeImageWithPlaceHolder(
                item.story.imageUrlForLandingPage,
                getPlaceholderImage(item.landingItemAttribute.screenMode)
            )
            liveButton.setVisibility(item.story.isLive())
            liveStreamTitle.text = item.story.title

            playButton.setOnClickListener {
                // The hero video is read when the button is tapped. If it is null, the id falls
                // back to an empty string, isVertical to false and the other video fields to null,
                // while the story id, title and live flag still come from the story.
                val heroVideo = item.story.heroVideo
                onItemClickListener.onItemClick(
                    PlayVideoContent(
                        heroVideo?.brightCoveId ?: "",
                        heroVideo?.thumbnailUrl,
                        null,
                        heroVideo?.mediaId,
                        heroVideo?.videoTitle,
                        heroVideo?.videoUrlMp4,
                        null,
                        null,
                        "",
                        item.story.id,
                        item.story.title,
                        "Video",
                        null,
                        null,
                        null,
                        null,
                        null,
                        item.story.isLive(),
                        null,
                        null,
                        isHeroVideo = true,
                        isVertical = heroVideo?.isVertical ?: false
                    )
                )
            }
            // This reports the Story object itself rather than a PlayVideoContent.
            viewMoreText.setOnClickListener {
                onItemClickListener.onItemClick(item.story)
            }
        }
    }

    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.item_ge_liveblog

        /**
         * Returns the new holder typed as LandingVH. The inflated layout must contain every id the
         * binding checks, or construction fails.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return GEModuleVH(
                view,
                itemClickListener
            )
        }
    }
}
