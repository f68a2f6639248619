package com.valnedor.sg.channel8news.ui.custom.view.filternavigation

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

/** A filter item's selection key is its position in the list. */
class FilterItemKeyProvider : ItemKeyProvider<Long>(SCOPE_MAPPED) {
    override fun getKey(position: Int): Long = position.toLong()

    override fun getPosition(key: Long): Int = key.toInt()
}

/** The filter item under a touch, keyed by its position. */
class FilterItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val position = recyclerView.findChildViewUnder(e.x, e.y)
            ?.let { recyclerView.getChildAdapterPosition(it) }
            ?.takeIf { it != RecyclerView.NO_POSITION } ?: return null
        return object : ItemDetails<Long>() {
            override fun getPosition() = position
            override fun getSelectionKey() = position.toLong()
        }
    }
}
