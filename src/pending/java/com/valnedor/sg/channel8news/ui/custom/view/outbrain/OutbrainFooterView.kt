/*
 * Shows a vertical list of Outbrain content items and a logo that opens an external link. The
 * constructor inflates the footer layout, sets a linear layout manager, spacing between items and
 * the adapter, and wires the logo click. The outbrainContent property reads and writes the
 * adapter's items directly. Item clicks are routed through the adapter to
 * onOutbrainItemClickListener.
 */
package com.valnedor.sg.channel8news.ui.custom.view.outbrain

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.OutbrainContent
import e.i.a.f_2

class OutbrainFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The listener is read when a click happens, so it can be set after construction even though
     * it is declared below; while it is null, clicks are ignored.
     */
    private val contentAdapter: OutbrainContentAdapter =
        OutbrainContentAdapter { this.onOutbrainItemClickListener?.invoke(it) }

    init {
        LayoutInflater.from(context).inflate(R.layout.outbrain_footer_view, this)

        findViewById<RecyclerView>(ViewIds.outbrainContentRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
        }.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val bottomPadding =
                    resources.getDimensionPixelSize(R.dimen.common_padding_0_5x)
                // Every item except the last gets bottom padding. With 3 items, positions 0 and 1
                // get common_padding_0_5x and position 2 gets none, so no gap is left under the
                // list.
                if (parent.getChildAdapterPosition(view) !=
                    state.itemCount - 1
                ) {
                    outRect.set(0, 0, 0, bottomPadding)
                }
            }
        })
        findViewById<RecyclerView>(ViewIds.outbrainContentRecyclerView).adapter = contentAdapter
        findViewById<ImageView>(ViewIds.outbrainLogoImageView).setOnClickListener {
            // The logo opens an ACTION_VIEW intent for the Uri parsed from f_2.a(context), started
            // from this view's context.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(f_2.a(context)))
            context.startActivity(intent)
        }
    }

    var outbrainContent: List<OutbrainContent>
        get() = contentAdapter.items
        set(value) {
            contentAdapter.items = value
        }

    var onOutbrainItemClickListener: ((OutbrainContent) -> Unit)? =
        null
}
