/*
 * The base row holder for the home listing, where each subclass overrides only the display method
 * for its own item type and the rest stay empty no-ops. displayLandingItem styles any row from the
 * item's landing attribute, applying its background colour and margins. CREATORS maps a layout id
 * to a factory that takes the parent group and click listener and builds the matching holder.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getColorCompat

abstract class ListingVH(view: View) : BaseVH(view) {
    interface OnListingItemClickListener {
        /**
         * The empty default body lets implementers override only when they react to clicks.
         */
        fun onItemClick(data: Any) {}
    }

    open fun displayListingThumbnailStory(item: ListingThumbnailStory) {}
    open fun displayListingBannerStraightStory(item: ListingBannerStory) {}
    open fun displayListingImuAd(item: ListingImuAd) {}
    open fun displayListingLeaderBoardAd(item: ListingLeaderBoardAd) {}
    open fun displayListingCategoryDetails(item: ListingCategoryDetails) {}
    open fun displayListingTopicDetails(item: ListingTopicDetails) {}

    fun displayLandingItem(item: ListingItem) {
        val attribute = item.landingItemAttribute
        // A CardView gets its card colour, which keeps its own rounded and elevated background.
        // Any other view gets a plain background colour.
        val backgroundColor = itemView.context.getColorCompat(attribute.backgroundColor)
        (itemView as? CardView)
            ?.setCardBackgroundColor(backgroundColor) ?: itemView.setBackgroundColor(backgroundColor)
        // The cast assumes the view is attached through a RecyclerView and throws otherwise. A
        // null spacing leaves that margin untouched, so a recycled view keeps the margin from its
        // previous item.
        val params = (itemView.layoutParams as RecyclerView.LayoutParams).apply {
            attribute.verticalSpacing?.let {
                this.bottomMargin = resources.getDimensionPixelOffset(it)
            }
            attribute.horizontalSpacing?.let {
                this.leftMargin = resources.getDimensionPixelOffset(it)
                this.rightMargin = resources.getDimensionPixelOffset(it)
            }
        }
        // Setting the params back is what applies the new margins to the layout.
        itemView.layoutParams = params
    }

    companion object {
        /**
         * Each factory pairs with its layout id so a holder can be built from that id alone.
         */
        val CREATORS: Map<Int, (ViewGroup, OnListingItemClickListener) -> ListingVH> = mapOf(
            ListingThumbnailStoryVH.LAYOUT_ID to ListingThumbnailStoryVH.Companion::create,
            ListingBannerStoryVH.LAYOUT_ID to ListingBannerStoryVH.Companion::create,
            ListingImuAdVH.LAYOUT_ID to ListingImuAdVH.Companion::create,
            ListingLeaderBoardAdVH.LAYOUT_ID to ListingLeaderBoardAdVH.Companion::create,
            ListingDetailsVH.LAYOUT_ID to ListingDetailsVH.Companion::create
        )
    }
}
