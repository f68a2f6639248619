/*
 * Holds an AdContent and passes it to the click listener when the row is tapped; taps do nothing
 * while adContent is null.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import com.valnedor.sg.channel8news.content.model.AdContent

open class AdsVH(
    val view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    var adContent: AdContent? = null

    init {
        itemView.setOnClickListener {
            adContent?.let {
                onItemClickListener.onItemClick(it)
            }
        }
    }
}
