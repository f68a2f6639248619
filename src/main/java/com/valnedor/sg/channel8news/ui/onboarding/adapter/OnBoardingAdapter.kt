/*
 * Shows the onboarding pages, each with an image, a title, a description and its own row of
 * indicator dots. Submitted lists are diffed with DIFF_CALLBACK. onBindViewHolder hands each
 * OnBoardingItem to OnBoardingVH.bind, which loads the image, resolves both string resources and
 * builds a new IndicatorAdapter that marks this page's dot.
 */
package com.valnedor.sg.channel8news.ui.onboarding.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.databinding.OnBoardingBinding
import com.valnedor.sg.channel8news.ui.onboarding.IndicatorItem
import com.valnedor.sg.channel8news.ui.onboarding.OnBoardingItem
import com.valnedor.sg.channel8news.utils.loadDrawable

class OnBoardingAdapter
    : ListAdapter<OnBoardingItem, OnBoardingAdapter.OnBoardingVH>(DIFF_CALLBACK) {

    companion object {

        /**
         * OnBoardingItem is a data class, so items are equal when all three resource IDs match,
         * and pages with identical resources count as one item.
         */
        val DIFF_CALLBACK = object: DiffUtil.ItemCallback<OnBoardingItem>() {

            override fun areItemsTheSame(oldItem: OnBoardingItem, newItem: OnBoardingItem): Boolean {
                return oldItem == newItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: OnBoardingItem, newItem: OnBoardingItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    // Inner so that bind can read the outer adapter's itemCount as the number of dots.
    inner class OnBoardingVH(view: View)
        : RecyclerView.ViewHolder(view) {
        val binding = OnBoardingBinding.bind(view)

        /**
         * Marks only the dot at position as current. Example: position 2 of 4 gives false, false,
         * true, false.
         */
        private fun getIndicatorList(position: Int, totalItem: Int): List<IndicatorItem> {
            val indicatorList = mutableListOf<IndicatorItem>()

            for (i in 0 until totalItem) {
                indicatorList.add(if (i == position) IndicatorItem(true) else IndicatorItem(false))
            }
            return indicatorList
        }

        fun bind(item: OnBoardingItem) {

            val image = binding.image
            val mainText = binding.mainText
            val subText = binding.subText
            val indicatorList = binding.indicatorList
            // Total pages in the current list, which sets how many dots each page shows.
            val totalItem = itemCount

            // Bind data items to views
            image.loadDrawable(item.imageResId)

            val mainTextStr = itemView.context.getString(item.mainTextResId)
            mainText.text = mainTextStr

            val subTextStr = itemView.context.getString(item.subTextResId)
            subText.text = subTextStr

            // A fresh IndicatorAdapter and LinearLayoutManager are made on every bind.
            // absoluteAdapterPosition is this page's index among all pages.
            val indicatorAdapter = IndicatorAdapter().apply {
                submitList(getIndicatorList(absoluteAdapterPosition, totalItem))
            }

            indicatorList.apply {
                val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                setLayoutManager(layoutManager)
                adapter = indicatorAdapter
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.on_boarding, parent, false)

        // Create and return a new view holder instance
        return OnBoardingVH(view)
    }

    override fun onBindViewHolder(holder: OnBoardingVH, position: Int) {
        holder.bind(getItem(position))
    }
}
