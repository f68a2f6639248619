/*
 * Holds a fixed loading view at the top of the article list. The constructor only checks that the
 * layout contains iv_content, progress_bar_loading, tv_created_date and tv_title, in that order,
 * and that the root is a ConstraintLayout. displayArticleTopProgressView changes nothing, so the
 * layout shows as inflated.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.LoadingViewFixedBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class ArticleTopProgressVH(view: View) : ArticleVH(view) {
    private val binding: LoadingViewFixedBinding

    init {
        // Each nested check moves missingId on to the next ID, so the error names the first view
        // that is absent.
        var missingId = R.id.iv_content
        var found = false
        if ((ViewLookup.findChildViewById(R.id.iv_content, view) as ShapeableImageView?) != null) {
            missingId = R.id.progress_bar_loading
            if ((ViewLookup.findChildViewById(R.id.progress_bar_loading, view) as ProgressBar?) != null) {
                missingId = R.id.tv_created_date
                if ((ViewLookup.findChildViewById(R.id.tv_created_date, view) as TextView?) != null) {
                    missingId = R.id.tv_title
                    if ((ViewLookup.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                        // found becomes true only when all four views exist.
                        found = true
                    }
                }
            }
        }
        if (!found) {
            ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            // Throwing after the report keeps a holder from being built on an incomplete layout.
            throw NullPointerException()
        }
        // the root view of this layout must be a ConstraintLayout
        view as ConstraintLayout
        // The binding keeps no view references.
        binding = LoadingViewFixedBinding()
    }

    override fun displayArticleTopProgressView() {

    }

    companion object {
        val LAYOUT_ID = R.layout.loading_view_fixed
        /**
         * Inflates LAYOUT_ID under parent; the holder takes only the view.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            return ArticleTopProgressVH(
                parent.inflate(LAYOUT_ID, false)
            )
        }
    }
}
