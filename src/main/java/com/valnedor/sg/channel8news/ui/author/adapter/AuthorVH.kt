/*
 * Base holder for author rows: it holds the map from layout id to holder factory, a no-op display
 * hook that subclasses override per item kind, and the shared styling run on every bind.
 */
package com.valnedor.sg.channel8news.ui.author.adapter

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.isLandscape

abstract class AuthorVH(view: View) : BaseVH(view) {
    companion object {
        // Maps each item layout id to the factory creating its view holder
        val CREATORS = mapOf(
            BannerAuthorStoryVH.LAYOUT_ID to BannerAuthorStoryVH::create
        )
    }

    interface OnAuthorItemClickListener {
        fun onItemClick(data: Any)
    }

    /**
     * The empty default means a holder bound to an item kind it does not handle is left unchanged.
     */
    open fun displayAuthorBannerStory(item: AuthorBannerStory) {
    }

    fun displayAuthorItem(item: AuthorItem) {
        val context = itemView.context
        // A CardView gets its card background colored, which keeps its card drawable; any other
        // root view gets a plain background color.
        context.getColorCompat(item.backgroundColor).apply {
            (itemView as? CardView)?.setCardBackgroundColor(this) ?: itemView.setBackgroundColor(this)
        }
        (itemView.layoutParams as RecyclerView.LayoutParams).also { params ->
            item.bottomSpacing?.also { spacing ->
                params.bottomMargin = resources.getDimensionPixelOffset(spacing)
            }
            // In landscape the item's own horizontal spacing is ignored and common_space_x2 is
            // used on both sides.
            val horizontalSpacing = if (context.isLandscape()) R.dimen.common_space_x2 else item.horizontalSpacing
            horizontalSpacing?.also { spacing ->
                val dimen = resources.getDimensionPixelOffset(spacing)
                params.leftMargin = dimen
                params.rightMargin = dimen
            }
            itemView.layoutParams = params
        }
    }
}
