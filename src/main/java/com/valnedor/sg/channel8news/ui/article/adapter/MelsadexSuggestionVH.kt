/*
 * Binds an article row that shows Melsadex suggestions inside a MelsadexSuggestionView. The init
 * block resolves that child view once and wraps it in a binding. Each display call then pushes the
 * row's text size and screen mode into every suggestion and into the view, and routes clicks back
 * through the article click listener.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.MelsadexSuggestion
import com.valnedor.sg.channel8news.ui.custom.melsadex.MelsadexSuggestionView
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.MelsadexSuggestionBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class MelsadexSuggestionVH(view: View, val onItemClickListener: ArticleVH.OnArticleItemClickListener) :
    ArticleVH(view) {

    private val binding: MelsadexSuggestionBinding

    init {
        val melsadexContentView = ViewLookup.findChildViewById(R.id.melsadex_content_view, view) as MelsadexSuggestionView?
        if (melsadexContentView == null) {
            ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.melsadex_content_view))
            // Throwing here lets the compiler treat melsadexContentView as non-null in the lines
            // below.
            throw NullPointerException()
        }
        // This throws ClassCastException if the layout's root is not a ConstraintLayout; the
        // result of the cast is not kept.
        view as ConstraintLayout
        binding = MelsadexSuggestionBinding(melsadexContentView)
    }

    override fun displayMelsadexSuggestions(item: MelsadexSuggestion) {
        binding.melsadexContentView.melsadexContent =
            item.melsadexContents.map {
                // apply returns each entry itself, so the new list holds the same objects as
                // item.melsadexContents, now changed in place to carry this row's settings.
                it.apply {
                    textSize = item.articleItemAttribute.textSize
                    screenMode = item.articleItemAttribute.screenMode
                }
            }
        // Clicks inside the custom view are passed straight to the article listener with the
        // view's argument.
        binding.melsadexContentView.onMelsadexItemClickListener = {
            onItemClickListener.onItemClick(it)
        }
        binding.melsadexContentView.setTextScaleTitle(item.articleItemAttribute.textSize)
        binding.melsadexContentView.setScreenMode(item.articleItemAttribute.screenMode)
    }

    fun releaseMelsadexView() {
        binding.melsadexContentView.release()
    }

    companion object {
        val LAYOUT_ID = R.layout.item_melsadex_sugg
        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            // The holder is returned as ArticleVH, so the caller can keep it alongside other
            // article row types.
            return MelsadexSuggestionVH(
                parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
        }
    }
}
