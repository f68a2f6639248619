/*
 * Binds a breaking news item: bind casts the root to LinearLayout and fetches the headline and
 * label through ViewLookup.require. The class is not a ViewBinding, so callers read the root
 * property instead of getRoot.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import unnamed.ViewLookup

/** The views of item_story_breaking_news that its holder looks up. */
class ItemStoryBreakingNewsBinding(
    val root: LinearLayout,
    val headline: TextView,
    val label: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ItemStoryBreakingNewsBinding = ItemStoryBreakingNewsBinding(
            view as LinearLayout,
            ViewLookup.require(R.id.headline, view),
            ViewLookup.require(R.id.label, view)
        )
    }
}
