/*
 * Lays out the TTS categories two to a column in a horizontal RecyclerView, and each card's click
 * reports the category's index in the flat category list. submitList rebuilds the columns and
 * rebinds every row. animateActiveColumn then moves the active column, and rows are only resized,
 * through a width-only payload. Columns two or more past the active one get the collapsed width
 * and all others the full width, and during a move each column's width is interpolated between its
 * values for the old and new active column.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.databinding.ItemTtsCategoryCardBinding
import com.valnedor.sg.channel8news.databinding.ItemTtsCategoryColumnBinding
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import kotlin.math.roundToInt
import com.bumptech.glide.load.resource.bitmap.CenterInside as CardImageLoadListener

class TtsCategoryColumnAdapter(
    private val onCategoryClick: (item: TtsCategoryItem, position: Int) -> Unit
) : RecyclerView.Adapter<TtsCategoryColumnAdapter.TtsCategoryColumnVH>() {
    private var columns: List<CategoryColumn> = emptyList()
    private var textSize: TextSize = TextSize.MEDIUM
    private var screenMode: String = ""
    private var fullColumnWidth: Int = 0
    private var collapsedColumnWidth: Int = 0
    /**
     * A column's width is interpolated by transitionFraction from its width with fromActiveColumn
     * active to its width with toActiveColumn active. submitList sets both to the same column with
     * fraction 1, so no move is in progress.
     */
    private var fromActiveColumn: Int = 0
    private var toActiveColumn: Int = 0
    private var transitionFraction: Float = 1f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtsCategoryColumnVH = TtsCategoryColumnVH(
        ItemTtsCategoryColumnBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tts_category_column, parent, false)
        )
    )

    override fun getItemCount(): Int = columns.size
    override fun onBindViewHolder(holder: TtsCategoryColumnVH, position: Int) = holder.bind(position, resolveAnimatedWidth(position))
    /**
     * RecyclerView may merge several pending payloads into this list, so the check uses contains.
     * A bind without the width payload, including one with an empty list, goes through super to
     * the full two-argument bind.
     */
    override fun onBindViewHolder(holder: TtsCategoryColumnVH, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(PAYLOAD_WIDTH_ONLY)) {
            holder.updateColumnWidth(position, resolveAnimatedWidth(position))
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    val columnCount: Int
        get() = columns.size

    fun submitList(
        categories: List<TtsCategoryItem>,
        textSize: TextSize,
        screenMode: String,
        fullColumnWidth: Int,
        collapsedColumnWidth: Int,
        activeColumn: Int
    ) {
        // Pairs categories in order, so category i lands in column i / 2. An odd count leaves the
        // last column with only a top card, and an empty list gives no columns. Example: five
        // categories give columns (0,1), (2,3) and (4).
        columns = categories.chunked(2).mapIndexed { columnIndex, pair ->
            CategoryColumn(
                topItem = pair.first(),
                topPosition = columnIndex * 2,
                bottomItem = pair.getOrNull(1),
                // If we have a second card in this column, its adapter position is columnIndex * 2 + 1.
                bottomPosition = if (pair.getOrNull(1) != null) columnIndex * 2 + 1 else null
            )
        }
        this.textSize = textSize
        this.screenMode = screenMode
        this.fullColumnWidth = fullColumnWidth
        this.collapsedColumnWidth = collapsedColumnWidth
        fromActiveColumn = activeColumn
        toActiveColumn = activeColumn
        transitionFraction = 1f
        notifyDataSetChanged()
    }

    fun animateActiveColumn(fromColumn: Int, toColumn: Int, fraction: Float) {
        fromActiveColumn = fromColumn
        toActiveColumn = toColumn
        transitionFraction = fraction.coerceIn(0f, 1f)
        // Only widths and collapsed state change here, so every row gets the width-only payload
        // and its cards are not rebound.
        notifyItemRangeChanged(0, itemCount, PAYLOAD_WIDTH_ONLY)
    }

    // inner because it needs to call adapter state/callbacks
    inner class TtsCategoryColumnVH(
        private val binding: ItemTtsCategoryColumnBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val topCardBinding: ItemTtsCategoryCardBinding by lazy { binding.cardTop }
        private val bottomCardBinding: ItemTtsCategoryCardBinding by lazy { binding.cardBottom }

        fun bind(position: Int, width: Int) {
            val column: CategoryColumn = columns[position]
            updateColumnWidth(position, width)
            bindCard(topCardBinding, column.topItem, column.topPosition)

            val bottom: TtsCategoryItem? = column.bottomItem
            val bottomPosition: Int? = column.bottomPosition
            if (bottom != null && bottomPosition != null) {
                bottomCardBinding.root.visibility = View.VISIBLE
                bindCard(bottomCardBinding, bottom, bottomPosition)
            } else {
                bottomCardBinding.root.visibility = View.INVISIBLE
                bottomCardBinding.root.contentDescription = null
                bottomCardBinding.root.setOnClickListener(null)
                bottomCardBinding.actionButton.setOnClickListener(null)
            }
        }

        fun updateColumnWidth(position: Int, width: Int) {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                this.width = width
            }
            applyCollapsedState(topCardBinding, shouldCollapseColumn(position, width))
            applyCollapsedState(bottomCardBinding, shouldCollapseColumn(position, width))
        }

        private fun applyCollapsedState(cardBinding: ItemTtsCategoryCardBinding, isCollapsed: Boolean) {
            cardBinding.actionButton.visibility = if (isCollapsed) View.GONE else View.VISIBLE
            cardBinding.actionLabel.visibility = if (isCollapsed) View.GONE else View.VISIBLE
        }

        /**
         * A column collapses only when it is at or under the collapsed width and its target width
         * is collapsed. A growing column therefore shows its buttons and labels at once, while a
         * shrinking one keeps them until it reaches the collapsed width.
         */
        private fun shouldCollapseColumn(position: Int, width: Int): Boolean =
            width <= collapsedColumnWidth &&
                resolveWidthForActive(position, toActiveColumn) == collapsedColumnWidth
    }

    private fun bindCard(cardBinding: ItemTtsCategoryCardBinding, item: TtsCategoryItem, position: Int) {
        val contentDesc = bindTtsCategoryCardContent(
            binding = cardBinding,
            item = item,
            textSize = textSize,
            screenMode = screenMode,
            bitmapTransformation = CardImageLoadListener(),
            applyIconTint = true
        )
        cardBinding.root.contentDescription = contentDesc
        // The position is fixed at bind time and is the category's flat index, not the column's
        // adapter position.
        cardBinding.root.setOnClickListener { onCategoryClick(item, position) }
        cardBinding.actionButton.setOnClickListener(null)
    }

    private fun resolveAnimatedWidth(position: Int): Int {
        val fromWidth = resolveWidthForActive(position, fromActiveColumn)
        val toWidth = resolveWidthForActive(position, toActiveColumn)
        // Example: with full 300 and collapsed 100, a column shrinking at fraction 0.25 gets 300 +
        // (100 - 300) * 0.25 = 250. The result is never below 1.
        return (fromWidth + ((toWidth - fromWidth) * transitionFraction)).roundToInt().coerceAtLeast(1)
    }

    /**
     * Collapsed exactly when the column is at least two past activeColumn, so the active column,
     * the one after it and all columns before it are full. Example: with five columns and column 1
     * active, columns 0 to 2 are full and columns 3 and 4 are collapsed.
     */
    private fun resolveWidthForActive(position: Int, activeColumn: Int): Int = if (
        position >= activeColumn &&
        position != activeColumn &&
        position != activeColumn + 1 &&
        !(activeColumn == maxActiveColumn && maxActiveColumn > 0 && position == activeColumn - 1)
    ) {
        collapsedColumnWidth
    } else {
        fullColumnWidth
    }

    private val maxActiveColumn: Int
        get() = (columns.size - 2).coerceAtLeast(0)

    data class CategoryColumn(
        val topItem: TtsCategoryItem,
        // Absolute adapter position of topItem in the flattened adapter list.
        val topPosition: Int,
        val bottomItem: TtsCategoryItem?,
        // Absolute adapter position of bottomItem, or null when this column has only one card.
        val bottomPosition: Int?
    )

    private companion object {
        const val PAYLOAD_WIDTH_ONLY = "payload_width_only"
    }

}
