package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.databinding.ItemTtsCategoryCardBinding
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener

class TtsCategoryCardAdapter(
    private val onCategoryClick: (item: TtsCategoryItem, position: Int) -> Unit
) : RecyclerView.Adapter<TtsCategoryCardAdapter.TtsCategoryCardVH>() {
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: TtsCategoryCardVH, position: Int) = holder.bind(items[position], position)


    private var items: List<TtsCategoryItem> = emptyList()
    private var textSize: TextSize = TextSize.MEDIUM
    private var screenMode: String = ""
    private var cardWidth: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtsCategoryCardVH = TtsCategoryCardVH(
        ItemTtsCategoryCardBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_tts_category_card, parent, false))
    )

    /**
     * The new text size, screen mode and card width are read only when a row is bound, so a change
     * to any of them makes every row count as changed and be rebound.
     */
    fun submitList(newItems: List<TtsCategoryItem>, textSize: TextSize, screenMode: String, cardWidth: Int) {
        val oldItems = items
        val styleChanged = textSize != this.textSize || screenMode != this.screenMode || cardWidth != this.cardWidth
        this.textSize = textSize
        this.screenMode = screenMode
        this.cardWidth = cardWidth

        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size
            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                val oldItem = oldItems[oldPos]
                val newItem = newItems[newPos]
                // Identity is tid plus englishName, so a renamed item counts as a removal and an
                // insertion rather than a change.
                return oldItem.tid == newItem.tid && oldItem.englishName == newItem.englishName
            }

            // Uses TtsCategoryItem's equals; only rows that differ by it are rebound, unless the
            // style changed, in which case all rows are rebound.
            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean =
                !styleChanged && oldItems[oldPos] == newItems[newPos]
        })

        // Must come after calculateDiff, which reads the captured oldItems, and before
        // dispatching, because the dispatched updates bind rows from items.
        items = newItems
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    // inner because it needs to call adapter state/callbacks
    inner class TtsCategoryCardVH(
        private val binding: ItemTtsCategoryCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TtsCategoryItem, position: Int) {
            // Set on every bind because recycled holders still carry the width from their previous
            // card.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = cardWidth
            }

            val contentDesc = bindTtsCategoryCardContent(
                binding = binding,
                item = item,
                textSize = textSize,
                screenMode = screenMode,
                bitmapTransformation = DefaultImageLoadListener(),
                applyIconTint = false
            )
            binding.root.contentDescription = contentDesc

            // The position is read at click time so it stays current when the row is moved.
            binding.root.setOnClickListener {
                val currentPosition = bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onCategoryClick(item, currentPosition)
                }
            }
        }

    }

}
