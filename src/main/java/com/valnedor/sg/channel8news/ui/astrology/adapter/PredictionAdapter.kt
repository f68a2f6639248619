/*
 * Shows prediction pages, each an HTML string paired with a text size, in scrolling text views,
 * one per page. Submitted lists are diffed by text for identity and by the whole pair for
 * contents. Each holder checks its layout when it is built. bind renders the HTML, sets gravity by
 * device type, applies the text scale and centres the text in landscape.
 */
package com.valnedor.sg.channel8news.ui.astrology.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setHtmlText

import unnamed.ItemPredictionDetailsBinding
import unnamed.ViewBindingErrors
import unnamed.ViewFinder

class PredictionAdapter :
    ListAdapter<Pair<String, TextSize>, PredictionAdapter.PredictionVH>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: PredictionVH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionVH {
        return PredictionVH(LayoutInflater.from(parent.context).inflate(R.layout.item_prediction_details,parent, false))
    }

    class PredictionVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemPredictionDetailsBinding

        /**
         * Construction fails if tv_prediction is missing, and the cast below throws
         * ClassCastException if the root is not a ScrollView.
         */
        init {
            val tvPrediction = ViewFinder.findChildViewById(R.id.tv_prediction, view) as TextView?
            if (tvPrediction == null) {
                ViewBindingErrors.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_prediction)))
                throw NullPointerException()
            }
            // The layout root must be a ScrollView.
            view as ScrollView
            binding = ItemPredictionDetailsBinding(tvPrediction)
        }

        fun bind(item: Pair<String, TextSize>?) {
            // A null item leaves whatever the view showed before.
            if (item == null) return
            val (description, textSize) = item
            binding.tvPrediction.apply {
                setHtmlText(description)
                // Tablets centre the text horizontally and phones align it to the start; this runs
                // on every bind.
                gravity = if (itemView.context.isTablet()) Gravity.CENTER_HORIZONTAL else Gravity.START
            }
            binding.tvPrediction.run {
                setCommonTextScaleX3(textSize)
                // Landscape overrides the gravity just set and also centres the text alignment.
                if (itemView.context.isLandscape()) {
                    gravity = Gravity.CENTER_HORIZONTAL
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Pair<String, TextSize>>() {
            override fun areItemsTheSame(
                oldItem: Pair<String, TextSize>,
                newItem: Pair<String, TextSize>
            ): Boolean {
                // Identity uses the text alone, so the same text with a new size is the same item;
                // areContentsTheSame then compares both parts and returns false, and the page is
                // rebound in place with the new size.
                return oldItem.first == newItem.first
            }

            override fun areContentsTheSame(
                oldItem: Pair<String, TextSize>,
                newItem: Pair<String, TextSize>
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
