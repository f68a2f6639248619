/*
 * Base holder for story rows: subclasses set story while binding, and a row tap reports it,
 * ignored while story is null.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View

import com.valnedor.sg.channel8news.content.model.Story

abstract class StoryVH(
    val view: View,
    private val onItemClickListener: OnLandingItemClickListener
) : LandingVH(view) {

    var story: Story? = null

    init {
        itemView.setOnClickListener {
            story?.let { onItemClickListener.onItemClick(it) }
        }
    }

}
