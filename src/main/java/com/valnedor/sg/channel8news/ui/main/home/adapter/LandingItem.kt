/*
 * Base for home-feed rows: each subtype supplies its view type, a diffing identity check and its
 * own binding, which runs after the holder's shared displayLandingItem step.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

sealed class LandingItem(open val landingItemAttribute: LandingItemAttribute = LandingItemAttribute(), open val id: String? = null): FontVariable<LandingItem> {

    open val isAdCountable = false

    open var textSize: TextSize = TextSize.MEDIUM

    fun bind(viewHolder: LandingVH) {
        viewHolder.displayLandingItem(this)

        displayIn(viewHolder)
    }

    abstract fun displayIn(viewHolder: LandingVH)

    abstract fun sameAs(item: LandingItem): Boolean

    abstract val type: Int

}
