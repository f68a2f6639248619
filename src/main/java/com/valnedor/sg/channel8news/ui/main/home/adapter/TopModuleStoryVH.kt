/*
 * Shows a TopModuleStory as a single banner image that opens the story when tapped. The init block
 * looks up iv_banner and fails at construction if the layout lacks it, then wraps the view in
 * TopModuleStoryBinding. displayTopModuleStory loads the story's landing image and replaces the
 * click handler on every bind. create inflates LAYOUT_ID unattached and returns the holder typed
 * as LandingVH.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH.OnLandingItemClickListener
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.TopModuleStoryBinding
import unnamed.ViewLookup

class TopModuleStoryVH(
    view: View,
    private val onItemClickListener: OnLandingItemClickListener
) : StoryVH(view, onItemClickListener) {

    val binding: TopModuleStoryBinding

    init {
        // A missing iv_banner throws here with its full resource name, so a wrong layout fails
        // when the holder is created rather than at first bind.
        val banner =
            ViewLookup.findChildViewById(R.id.iv_banner, view) as ShapeableImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_banner)
                )
        binding =
            TopModuleStoryBinding(
                banner
            )
    }

    override fun displayTopModuleStory(
        item: TopModuleStory
    ) {
        with(binding) {
            // The placeholder is picked from the item attribute's screenMode, unlike
            // ThumbnailStoryVH, which uses the story's category.
            banner.loadScaleTypeImageWithPlaceHolder(
                item
                    .story
                    .imageUrlForLandingPage,
                getPlaceholderImage(
                    item.landingItemAttribute.screenMode
                ),
                DefaultImageLoadListener()
            )
            // Set on every bind, so a recycled banner opens its current item's story, not one it
            // showed before.
            banner.setOnClickListener {
                onItemClickListener.onItemClick(
                    item.story
                )
            }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_top_module
        fun create(
            parent: ViewGroup,
            itemClickListener: OnLandingItemClickListener
        ): LandingVH {
            val view =
                parent
                    .inflate(
                        LAYOUT_ID,
                        false
                    )

            return TopModuleStoryVH(
                view,
                itemClickListener
            )
        }
    }
}
