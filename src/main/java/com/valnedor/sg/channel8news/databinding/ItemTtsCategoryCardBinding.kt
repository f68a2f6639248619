/*
 * Binds one TTS category card. bind keeps the root as a plain View and fetches the action button
 * and label, the play icon, the preview text, both icons and the title through ViewLookup.require,
 * each typed by its constructor parameter. The class is not a ViewBinding, so the root comes from
 * the root property.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import unnamed.ViewLookup

/** The views of item_tts_category_card that its holder looks up. */
class ItemTtsCategoryCardBinding(
    val root: View,
    val actionButton: View,
    val actionLabel: TextView,
    val playIcon: ImageView,
    val previewText: TextView,
    val primaryIcon: ImageView,
    val secondaryIcon: ImageView,
    val titleText: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ItemTtsCategoryCardBinding = ItemTtsCategoryCardBinding(
            view,
            ViewLookup.require(R.id.action_button, view),
            ViewLookup.require(R.id.action_label, view),
            ViewLookup.require(R.id.play_icon, view),
            ViewLookup.require(R.id.preview_text, view),
            ViewLookup.require(R.id.primary_icon, view),
            ViewLookup.require(R.id.secondary_icon, view),
            ViewLookup.require(R.id.title_text, view)
        )
    }
}
