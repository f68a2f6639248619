/*
 * Binds a column of two category cards. bind finds card_bottom and card_top from the root and
 * passes each to ItemTtsCategoryCardBinding.bind, which looks up that card's inner views from the
 * card's own view.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import com.valnedor.sg.channel8news.R
import unnamed.ViewLookup

/** The views of item_tts_category_column that its holder looks up. */
class ItemTtsCategoryColumnBinding(
    val root: View,
    val cardBottom: ItemTtsCategoryCardBinding,
    val cardTop: ItemTtsCategoryCardBinding
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ItemTtsCategoryColumnBinding = ItemTtsCategoryColumnBinding(
            view,
            ItemTtsCategoryCardBinding.bind(ViewLookup.require(R.id.card_bottom, view)),
            ItemTtsCategoryCardBinding.bind(ViewLookup.require(R.id.card_top, view))
        )
    }
}
