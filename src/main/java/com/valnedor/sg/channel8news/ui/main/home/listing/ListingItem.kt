/*
 * Base type for every row in the listing. It carries layout attributes and a text size that
 * defaults to MEDIUM. bind drives the display: shared landing setup on the view holder first, then
 * the subclass's own displayIn.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

sealed class ListingItem(
    open val landingItemAttribute: LandingItemAttribute = LandingItemAttribute()
) : FontVariable<ListingItem> {

    open var textSize = TextSize.MEDIUM

    /**
     * Order matters: displayLandingItem runs before the type-specific display, so subclass
     * rendering can rely on, or override, the shared setup.
     */
    fun bind(viewHolder: ListingVH) {
        viewHolder.displayLandingItem(this)
        displayIn(viewHolder)
    }

    abstract fun displayIn(viewHolder: ListingVH)

    abstract val type: Int

    abstract fun sameAs(item: ListingItem): Boolean
}
