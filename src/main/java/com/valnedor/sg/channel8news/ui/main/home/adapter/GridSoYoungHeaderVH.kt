/*
 * Binds a GridSoYoungHeader to the item_grid_so_young_header layout, using the same view ids and
 * steps as GridNewsHeaderVH. At construction the binding confirms that five child views exist but
 * keeps just the title and the tts button. Each displayGridSoYoungHeader call then sizes the title
 * for the item's text size and sets the tts button to pass that header item to the listener
 * received by the constructor.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX8

import unnamed.ViewBindingErrors as Errors
import unnamed.GridSoYoungHeaderBinding
import unnamed.ViewLookup as ViewFinder

class GridSoYoungHeaderVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener,
) : LandingVH(view) {
    // Looks up the layout's views, failing with the id of the first missing one
    private val binding: GridSoYoungHeaderBinding = run {
        // id is updated before each lookup so the error message names the first view found
        // missing. btn_icon, btn_text and ll_current_title only have to exist.
        var id = R.id.btn_icon
        if ((ViewFinder.findChildViewById(R.id.btn_icon, view) as ImageView?) != null) {
            id = R.id.btn_text
            if ((ViewFinder.findChildViewById(R.id.btn_text, view) as TextView?) != null) {
                id = R.id.header_title
                val headerTitle = ViewFinder.findChildViewById(R.id.header_title, view) as TextView?
                if (headerTitle != null) {
                    id = R.id.ll_current_title
                    if ((ViewFinder.findChildViewById(R.id.ll_current_title, view) as LinearLayout?) != null) {
                        id = R.id.tts_button
                        val ttsButton = ViewFinder.findChildViewById(R.id.tts_button, view) as ConstraintLayout?
                        if (ttsButton != null) {
                            // The layout root must be a ConstraintLayout
                            view as ConstraintLayout
                            return@run GridSoYoungHeaderBinding(headerTitle, ttsButton)
                        }
                    }
                }
            }
        }
        // This line is only reached after a null lookup; throwing after Errors.fail makes sure
        // construction stops here.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        throw NullPointerException()
    }

    override fun displayGridSoYoungHeader(item: GridSoYoungHeader) {
        binding.headerTitle.setCommonTextScaleX8(item.textSize)
        // The listener is set anew on every bind, so a click carries whichever header this
        // recycled holder shows now.
        binding.ttsButton.setOnClickListener {
            onItemClickListener.onItemClick(item)
        }
    }

    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.item_grid_so_young_header

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener,
        ): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return GridSoYoungHeaderVH(view, itemClickListener)
        }
    }
}
