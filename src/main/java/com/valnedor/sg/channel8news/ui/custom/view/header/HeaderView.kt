/*
 * Shows an article header: category name, title, published and last-updated dates, and a row of
 * clickable author names. The constructor inflates the header layout into this ConstraintLayout,
 * then gives the author list a Flexbox row layout, item spacing and the adapter. Each property
 * setter looks up its child view by id on every call and writes to it directly. Author-name clicks
 * go from the adapter through the onAuthorNameClicked callback.
 */
package com.valnedor.sg.channel8news.ui.custom.view.header

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lambda reads onAuthorNameClicked when a click happens, not at construction, so the
     * callback can be assigned or replaced later; while it is null, clicks do nothing.
     */
    private val authorNamesAdapter: AuthorNamesAdapter =
        AuthorNamesAdapter { onAuthorNameClicked?.invoke(it) }

    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item, the first included, gets a left inset of common_padding_0_25x and zero
            // on the other three sides, which puts a small gap before each author name.
            outRect.set(view.context.resources.getDimensionPixelSize(R.dimen.common_padding_0_25x), 0, 0, 0)
        }
    }

    var categoryName: String? = null
        set(value) {
            findViewById<TextView>(ViewIds.categoryNameTextView).text = value
        }

    var articleTitle: String? = null
        set(value) {
            findViewById<TextView>(ViewIds.articleTitleTextView).text = value
        }

    var publishedDateText: String? = null
        set(value) {
            // A null value leaves the text view showing what it already had; a non-null value is
            // placed into the published_date string resource before display.
            if (value != null) {
                findViewById<TextView>(ViewIds.publishedDateTextView).text =
                    resources.getString(R.string.published_date, value)
            }
        }
    var lastUpdatedText: String? = null
        set(value) {
            // As with the published date, null is ignored and a non-null value is formatted with
            // the last_updated_date resource.
            if (value != null) {
                findViewById<TextView>(ViewIds.lastUpdatedTextView).text =
                    resources.getString(R.string.last_updated_date, value)
            }
        }

    var onAuthorNameClicked: ((i: Int) -> Unit)? = null

    var authorNames: List<String>
        get() = authorNamesAdapter.items
        set(value) {
            // A non-empty list shows the label and list and hands the names to the adapter. An
            // empty list sets both views to GONE, so they take no space in the layout.
            if (value.isNotEmpty()) {
                findViewById<TextView>(ViewIds.authorNamesPrependLabelTextView).visibility =
                    View.VISIBLE
                findViewById<RecyclerView>(ViewIds.authorNamesRecyclerView).visibility =
                    View.VISIBLE
                authorNamesAdapter.items = value
            } else {
                findViewById<TextView>(ViewIds.authorNamesPrependLabelTextView).visibility =
                    View.GONE
                findViewById<RecyclerView>(ViewIds.authorNamesRecyclerView).visibility = View.GONE
            }
        }

    fun setCategoryColor(@ColorInt color: Int) {
        findViewById<TextView>(ViewIds.categoryNameTextView).setTextColor(color)
    }

    init {
        // Inflation has to come first, because this block and every setter find their children by
        // id in the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.header_view, this)
        findViewById<RecyclerView>(ViewIds.authorNamesRecyclerView).apply {
            // A flex-start row places author names one after another from the start edge.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
        }.addItemDecoration(ItemSpacingDecoration())
        findViewById<RecyclerView>(ViewIds.authorNamesRecyclerView).adapter = authorNamesAdapter
    }
}
