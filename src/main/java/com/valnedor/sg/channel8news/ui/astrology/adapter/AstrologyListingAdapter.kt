/*
 * Lists astrology entries as rows showing an icon and English name, and each row passes its entry
 * to the click listener when tapped. ListAdapter diffs each submitted list with DIFF_CALLBACK.
 * onCreateViewHolder inflates the layout that getItemViewType returns, and onBindViewHolder fills
 * the row.
 */
package com.valnedor.sg.channel8news.ui.astrology.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder

import unnamed.ItemAstrologyBinding

class AstrologyListingAdapter(private val onClickListener: OnAstrologyClickListener) :
    ListAdapter<Astrology, AstrologyListingAdapter.AstrologyVH>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: AstrologyVH, position: Int) {
        holder.bind(getItem(position), onClickListener)
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_astrology
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AstrologyVH {
        return AstrologyVH(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    class AstrologyVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemAstrologyBinding.bind(view)
        fun bind(item: Astrology, onClickListener: OnAstrologyClickListener) {
            binding.apply {
                tvName.text = item.englishName
                ivIcon.loadScaleTypeImageWithPlaceHolder(item.icon)
            }
            // The listener is set again on every bind, so a recycled row reports the entry it now
            // shows.
            itemView.setOnClickListener { onClickListener.onClick(item) }
        }
    }

    companion object {
        /**
         * Both checks use equals, so an entry whose fields change is treated as a removal plus an
         * insertion, not an in-place update.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Astrology>() {
            override fun areItemsTheSame(oldItem: Astrology, newItem: Astrology): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Astrology, newItem: Astrology): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun interface OnAstrologyClickListener {
        fun onClick(item: Astrology)
    }
}
