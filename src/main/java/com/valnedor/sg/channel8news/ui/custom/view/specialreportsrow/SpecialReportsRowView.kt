/*
 * Shows a titled, horizontally scrolling row of featured content. The title lives in the separator
 * view and the items and listeners live in the adapter, so the row keeps no copy of them itself.
 * firstVisiblePosition and scrollToPosition let a caller read a scroll position and restore it
 * later.
 */
package com.valnedor.sg.channel8news.ui.custom.view.specialreportsrow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.FeaturedContent
import com.valnedor.sg.channel8news.ui.custom.view.SectionSeparatorView

class SpecialReportsRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept as a field so firstVisiblePosition can query it directly; init hands this same instance
     * to the RecyclerView.
     */
    private val layoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private val adapter = SpecialReportsAdapter()

    private val sectionSeparatorView: SectionSeparatorView
    private val specialReportsRowRecyclerView: RecyclerView

    var title: String?
        get() = sectionSeparatorView.sectionTitle
        set(value) {
            sectionSeparatorView.sectionTitle = value
        }

    var featuredContent: List<FeaturedContent>
        get() = adapter.featuredContent
        set(value) {
            adapter.featuredContent = value
        }

    /**
     * Returns RecyclerView.NO_POSITION when no item is visible, for example before layout or with
     * an empty list.
     */
    val firstVisiblePosition: Int
        get() = layoutManager.findFirstVisibleItemPosition()

    var listeners: List<(Any) -> Unit>
        get() = adapter.listeners
        set(value) {
            adapter.listeners = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.special_reports_row_view, this)
        sectionSeparatorView = findViewById(R.id.sectionSeparatorView)
        specialReportsRowRecyclerView = findViewById(R.id.specialReportsRowRecyclerView)

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SpecialReportsRowView, 0, 0)

        // This must run after sectionSeparatorView is assigned, because the title setter writes
        // through it; index 0 is the first attribute of the SpecialReportsRowView styleable, and
        // an unset attribute gives null.
        title = typedArray.getString(0)

        // Releases the TypedArray, so it must not be read after this line.
        typedArray.recycle()

        with(specialReportsRowRecyclerView) {
            layoutManager = this@SpecialReportsRowView.layoutManager
            adapter = this@SpecialReportsRowView.adapter
            addItemDecoration(SpecialReportsItemDecoration())
        }
    }

    /**
     * Jumps straight to the position without animation, using the same layout manager that
     * firstVisiblePosition reads.
     */
    fun scrollToPosition(positionToScrollTo: Int) {
        specialReportsRowRecyclerView.layoutManager?.scrollToPosition(positionToScrollTo)
    }
}
