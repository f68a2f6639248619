/*
 * Shows related content in two RecyclerViews inside one inflated layout: a horizontal strip for
 * videos and a vertical list for everything else. Assigning relatedContent splits the items
 * between the two adapters. Both adapters send item clicks back through the single
 * onRelatedItemClickListener.
 */
package com.valnedor.sg.channel8news.ui.custom.view.relatedcontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.AltetraContent
import com.valnedor.sg.channel8news.domain.model.ArticleAltetraContent
import com.valnedor.sg.channel8news.domain.model.ArticleType
import com.valnedor.sg.channel8news.domain.model.EpisodeAltetraContent
import androidx.recyclerview.widget.RecyclerView

class RelatedContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lambda reads onRelatedItemClickListener when a click happens, not when the adapter is
     * built, so a listener set later still gets clicks; while the listener is null, clicks do
     * nothing.
     */
    private val contentAdapter: RelatedContentAdapter =
        RelatedContentAdapter { altetraContent -> onRelatedItemClickListener?.invoke(altetraContent) }
    private val videoAdapter: RelatedVideoAdapter =
        RelatedVideoAdapter { altetraContent -> onRelatedItemClickListener?.invoke(altetraContent) }

    var onRelatedItemClickListener: ((AltetraContent) -> Unit)? = null

    var relatedContent: List<AltetraContent> = emptyList()
        set(value) {
            field = value
            // Video articles and episodes go to the horizontal list, the rest to the vertical
            // one; the field keeps the whole list for the getter.
            val (videos, others) = value.partition {
                // Example: an EpisodeAltetraContent and an ArticleAltetraContent of type VIDEO
                // both land in videos, while an article of any other type, or any other
                // AltetraContent subtype, lands in others; partition keeps the original order
                // within each group.
                it is EpisodeAltetraContent || (it as? ArticleAltetraContent)?.articleType == ArticleType.VIDEO
            }
            videoAdapter.items = videos
            contentAdapter.items = others
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.related_content_view, this)

        // The horizontal manager is not reversed, so videos run from the start edge and scroll
        // sideways.
        with(findViewById<RecyclerView>(R.id.relatedAltetraVideoContentRecyclerView)) {
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            addItemDecoration(RelatedVideoItemDecoration())
            adapter = videoAdapter
        }

        // The single-argument LinearLayoutManager is vertical, so the remaining items stack top to
        // bottom.
        with(findViewById<RecyclerView>(R.id.relatedAltetraContentRecyclerView)) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(RelatedContentItemDecoration())
            adapter = contentAdapter
        }
    }
}
