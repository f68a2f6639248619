/*
 * View holder for the grid vibes header. It resolves its child views once, when it is built, into
 * a binding and fails fast if any are missing. On each bind it rescales the title and points the
 * TTS button at the current item. Instances come from create, which inflates the layout that
 * matches GridVibesHeader's type.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX8
import unnamed.GridVibesHeaderBinding
import unnamed.ViewLookup as ViewFinder

class GridVibesHeaderVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    /**
     * The binding is built by hand. Five ids are checked in a fixed order, and id is updated
     * before each lookup so the exception names the first missing view. For example, if btn_icon
     * exists but btn_text does not, the message reports btn_text. Only headerTitle and ttsButton
     * are kept; the other three are just required to exist.
     */
    private val binding: GridVibesHeaderBinding = run {
        var id = R.id.btn_icon
        if (ViewFinder.findChildViewById(R.id.btn_icon, view) as ImageView? != null) {
            id = R.id.btn_text
            if (ViewFinder.findChildViewById(R.id.btn_text, view) as TextView? != null) {
                id = R.id.header_title
                val headerTitle = ViewFinder.findChildViewById(R.id.header_title, view) as TextView?
                if (headerTitle != null) {
                    id = R.id.ll_current_title
                    if (ViewFinder.findChildViewById(R.id.ll_current_title, view) as LinearLayout? != null) {
                        id = R.id.tts_button
                        val ttsButton = ViewFinder.findChildViewById(R.id.tts_button, view) as ConstraintLayout?
                        if (ttsButton != null) {
                            // The root of the layout must be a ConstraintLayout
                            view as ConstraintLayout
                            return@run GridVibesHeaderBinding(headerTitle, ttsButton)
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun displayGridVibesHeader(item: GridVibesHeader) {
        binding.headerTitle.setCommonTextScaleX8(item.textSize)
        // The listener is replaced on every bind, so a recycled holder reports the item it now
        // shows rather than an earlier one.
        binding.ttsButton.setOnClickListener { onItemClickListener.onItemClick(item) }
    }

    companion object {
        /**
         * Same layout as GridVibesHeader.type.
         */
        val LAYOUT_ID: Int = R.layout.item_grid_vibes_header

        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val layoutInflater = parent.inflate(LAYOUT_ID, false)

            return GridVibesHeaderVH(layoutInflater, itemClickListener)
        }
    }
}
