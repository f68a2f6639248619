/*
 * View holder that binds a TopModuleVibesStory to a layout holding a single banner image. The
 * constructor resolves the banner once into a binding and fails at once if the view is absent.
 * Each display call loads the story's landing image into the banner and routes its click to the
 * shared item listener. Instances come from create, which inflates the same layout id that the
 * item reports as its type.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import unnamed.ViewLookup as ChildViews
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.ItemTopModuleVibesBinding

class TopModuleVibesStoryVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) :
    StoryVH(view, onItemClickListener) {
    val binding: ItemTopModuleVibesBinding

    init {
        // The banner image is required in this layout
        val ivBanner = ChildViews.findById(R.id.iv_banner, view) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_banner)
            )
        // Asserts the root is a ConstraintLayout; any other root throws ClassCastException during
        // construction.
        view as ConstraintLayout
        binding = ItemTopModuleVibesBinding(ivBanner)
    }

    override fun displayTopModuleEntStory(item: TopModuleVibesStory) {
        binding.run {
            ivBanner.loadScaleTypeImageWithPlaceHolder(
                item.story.imageUrlForLandingPage,
                getPlaceholderImage(item.landingItemAttribute.screenMode),
                DefaultImageLoadListener()
            )
            // The listener is replaced on every bind, so a recycled holder reports the story it
            // now shows rather than an earlier one.
            ivBanner.setOnClickListener { onItemClickListener.onItemClick(item.story) }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_top_module_vibes

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return TopModuleVibesStoryVH(view, itemClickListener)
        }
    }
}
