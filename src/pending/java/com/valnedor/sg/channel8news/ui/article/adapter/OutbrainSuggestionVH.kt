/*
 * A view holder that fills the suggestion view from an OutbrainSuggestion, which reaches it
 * through displayIn. A tap on a recommendation goes to the shared article click listener.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.databinding.ViewOutbrainSuggestionBinding
import com.valnedor.sg.channel8news.ui.article.OutbrainSuggestion
import com.valnedor.sg.channel8news.utils.inflate

class OutbrainSuggestionVH(
    view: View,
    val onItemClickListener: ArticleVH.OnArticleItemClickListener,
) : ArticleVH(view) {
    /**
     * The binding is made once per holder, so each later display call reuses the same views.
     */
    private val binding = ViewOutbrainSuggestionBinding.bind(view)

    override fun displayOutbrainSuggestions(item: OutbrainSuggestion) = with(binding) {
        // apply sets textSize and screenMode on the existing content objects, so the list passed
        // on holds the item's own instances, now carrying the item's attributes.
        vwOutbrainSuggestion.setOutbrainContent(item.outbrainContents.map {
            it.apply {
                textSize = item.getArticleItemAttribute().textSize
                screenMode = item.getArticleItemAttribute().screenMode
            }
        })
        vwOutbrainSuggestion.setOnOutbrainItemClickListener {
            onItemClickListener.onItemClick(it)
        }
        vwOutbrainSuggestion.setTextScaleTitle(item.getArticleItemAttribute().textSize)
        vwOutbrainSuggestion.setScreenMode(item.getArticleItemAttribute().screenMode)
    }

    companion object {
        /**
         * This is the same layout id that OutbrainSuggestion.getType returns.
         */
        val LAYOUT_ID = R.layout.view_outbrain_suggestion

        fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
            // Passing false leaves attaching the view to the RecyclerView.
            val view = parent.inflate(LAYOUT_ID, false)
            return OutbrainSuggestionVH(view, itemClickListener)
        }
    }
}
