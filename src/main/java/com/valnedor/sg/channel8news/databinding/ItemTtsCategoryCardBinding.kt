package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import unnamed.ViewLookup

/** The views of item_tts_category_card that its holder looks up. */
class ItemTtsCategoryCardBinding(
    val root: View,
    val actionButton: View,
    val actionLabel: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ItemTtsCategoryCardBinding = ItemTtsCategoryCardBinding(
            view,
            ViewLookup.require(R.id.action_button, view),
            ViewLookup.require(R.id.action_label, view)
        )
    }
}
