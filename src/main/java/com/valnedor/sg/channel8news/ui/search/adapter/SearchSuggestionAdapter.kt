/*
 * Lists search suggestions as numbered rows, and tapping a row passes its SearchSuggestion to the
 * click callback. Each holder builds its binding by finding its child views, then bind writes the
 * 1-based position and the query text. submitList copies the incoming list before diffing. The
 * diff callback treats equal suggestions as the same item but never as unchanged, so kept rows are
 * rebound and their numbers follow their new positions.
 */
package com.valnedor.sg.channel8news.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SearchSuggestion
import unnamed.ChildViewFinder
import unnamed.SearchSuggestionBinding

class SearchSuggestionAdapter(
    private val itemClickListener: (SearchSuggestion) -> Unit,
) : ListAdapter<SearchSuggestion, SearchSuggestionAdapter.SearchSuggestionViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * There is only one row layout, and its id is the view type inflated in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_search_suggestion
    }

    override fun onBindViewHolder(holder: SearchSuggestionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSuggestionViewHolder {
        return SearchSuggestionViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }

    /**
     * Copying hands ListAdapter a new list instance every time. Resubmitting the same instance
     * would be skipped without a diff, so edits made to that list would not appear.
     */
    override fun submitList(list: MutableList<SearchSuggestion>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    class SearchSuggestionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        // Views are looked up by hand; tvDivider must be present but is not kept
        private val binding: SearchSuggestionBinding = run {
            // missingId follows the lookups: each successful find moves it to the next id, so the
            // exception names the first view that is absent.
            var missingId = R.id.tvCount
            val tvCount = ChildViewFinder.findChildViewById(R.id.tvCount, view) as TextView?
            if (tvCount != null) {
                missingId = R.id.tvDivider
                if ((ChildViewFinder.findChildViewById(R.id.tvDivider, view) as TextView?) != null) {
                    missingId = R.id.tvSearchSuggestion
                    val tvSearchSuggestion =
                        ChildViewFinder.findChildViewById(R.id.tvSearchSuggestion, view) as TextView?
                    if (tvSearchSuggestion != null) {
                        // The root view must be a ConstraintLayout, or this cast throws.
                        view as ConstraintLayout
                        return@run SearchSuggestionBinding(tvCount, tvSearchSuggestion)
                    }
                }
            }
            // Reached only when one of the lookups returned null.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        fun bind(model: SearchSuggestion, clickListener: (SearchSuggestion) -> Unit) {

            // Uses the holder's current adapter position plus one, so position 0 shows 1,
            // formatted through the search_suggestion_position string.
            binding.tvCount.text =
                (view.context.getString(R.string.search_suggestion_position, absoluteAdapterPosition + 1))

            binding.tvSearchSuggestion.text = model.query

            itemView.setOnClickListener {
                clickListener.invoke(model)
            }
        }
    }

    companion object {
        /**
         * Because areContentsTheSame always returns false, DiffUtil reports every kept item as
         * changed, so its position number is rebound after moves or insertions.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<SearchSuggestion> = object : DiffUtil.ItemCallback<SearchSuggestion>() {
            override fun areContentsTheSame(
                oldItem: SearchSuggestion,
                newItem: SearchSuggestion
            ) = false

            override fun areItemsTheSame(
                oldItem: SearchSuggestion,
                newItem: SearchSuggestion
            ) = oldItem == newItem
        }
    }
}
