/*
 * Shows a row of page-indicator dots, one per IndicatorItem, each styled as current or not.
 * ListAdapter diffs each submitted list with DIFF_CALLBACK. onCreateViewHolder inflates the
 * indicator layout through IndicatorVH.create, and onBindViewHolder passes each item to
 * IndicatorVH.bind, which picks the dot background.
 */
package com.valnedor.sg.channel8news.ui.onboarding.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.databinding.IndicatorBinding
import com.valnedor.sg.channel8news.ui.onboarding.IndicatorItem

class IndicatorAdapter
    : ListAdapter<IndicatorItem, IndicatorAdapter.IndicatorVH>(DIFF_CALLBACK) {

    companion object {

        /**
         * Both checks use ==, so two items count as the same item exactly when they are equal.
         */
        val DIFF_CALLBACK = object: DiffUtil.ItemCallback<IndicatorItem>() {

            override fun areItemsTheSame(oldItem: IndicatorItem, newItem: IndicatorItem): Boolean {
                return oldItem == newItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: IndicatorItem, newItem: IndicatorItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    class IndicatorVH(view: View)
        : RecyclerView.ViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup): IndicatorAdapter.IndicatorVH {
                // attachToRoot is false because RecyclerView adds the view to the parent itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.indicator, parent, false)
                return IndicatorVH(view)
            }
        }

        /**
         * Bound once per holder and reused on every bind.
         */
        val binding = IndicatorBinding.bind(view)

        fun bind(item: IndicatorItem) {

            val indicator = binding.indicator

            // Bind data items to views
            if (item.isCurrent) {
                indicator.setBackgroundResource(R.drawable.curr_indicator)
            } else {
                indicator.setBackgroundResource(R.drawable.other_indicator)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorVH {
        return IndicatorVH.create(parent)
    }

    override fun onBindViewHolder(holder: IndicatorVH, position: Int) {
        holder.bind(getItem(position))
    }
}
