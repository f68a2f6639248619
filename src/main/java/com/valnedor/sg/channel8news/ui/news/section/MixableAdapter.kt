package com.valnedor.sg.channel8news.ui.news.section

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.EpisodeMixable
import com.valnedor.sg.channel8news.domain.model.FeedItemMixable
import com.valnedor.sg.channel8news.domain.model.LiveStreamMixable
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.ProgramMixable
import com.valnedor.sg.channel8news.domain.model.VodcastMixable

/** The rows of a Koin-generation news list: each item's title, or its id where it has none. */
class MixableAdapter : PagedListAdapter<Mixable, MixableAdapter.TitleViewHolder>(SameId) {

    class TitleViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TitleViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.titleView.text = when (val item = getItem(position)) {
            is ArticleMixable -> item.title
            is VodcastMixable -> item.title
            is EpisodeMixable -> item.title
            is FeedItemMixable -> item.feedItem.title
            is LiveStreamMixable -> item.title
            is ProgramMixable -> item.title
            else -> item?.id.orEmpty()
        }
    }

    private object SameId : DiffUtil.ItemCallback<Mixable>() {
        override fun areItemsTheSame(oldItem: Mixable, newItem: Mixable) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Mixable, newItem: Mixable) = oldItem == newItem
    }
}
