/*
 * Shows tags in a RecyclerView whose items wrap onto new rows starting from the left edge. Setting
 * tags hands the list to a TagsAdapter, and setOnTagSelectedListener passes the selection callback
 * straight to the same adapter.
 */
package com.valnedor.sg.channel8news.ui.custom.view.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.Tag

class TagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val tagAdapter = TagsAdapter()

    var tags: List<Tag> = emptyList()
        set(value) {
            tagAdapter.tags = value
            field = value
        }

    /**
     * Each call replaces any listener set before.
     */
    fun setOnTagSelectedListener(onTagSelectedListener: (Tag) -> Unit) {
        tagAdapter.onTagSelectedListener = onTagSelectedListener
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.tags_view, this)
        with(findViewById<RecyclerView>(R.id.tagsRecyclerView)) {
            // With ROW direction and FLEX_START, tags fill each line from the start edge and flow
            // onto the next line instead of scrolling.
            layoutManager = FlexboxLayoutManager(context).also {
                it.flexDirection = FlexDirection.ROW
                it.justifyContent = JustifyContent.FLEX_START
            }
            // Gives every tag right and bottom spacing, so wrapped lines do not touch.
            addItemDecoration(TagsItemDecoration())
            adapter = tagAdapter
        }
    }
}
