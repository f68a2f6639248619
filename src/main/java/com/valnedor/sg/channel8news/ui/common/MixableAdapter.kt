package com.valnedor.sg.channel8news.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.domain.model.Article
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.FeedItemMixable
import com.valnedor.sg.channel8news.domain.model.LiveStreamMixable
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.ProgramMixable
import com.valnedor.sg.channel8news.domain.model.Vodcast

/**
 * The paged list of a Koin-generation list screen, written from the observers that hand it its
 * pages: one line a mixable, its title (an article's, vodcast's, episode's, feed item's, live stream's or
 * programme's; else its id); a tapped one goes to [onClick].
 */
class MixableAdapter(private val onClick: (Mixable) -> Unit = {}) : PagedListAdapter<Mixable, MixableAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = when (item) {
            is Article -> item.title
            is Vodcast -> item.title
            is Episode -> item.title
            is FeedItemMixable -> item.feedItem.title
            is LiveStreamMixable -> item.title
            is ProgramMixable -> item.title
            else -> item?.id ?: ""
        }
        holder.text.setOnClickListener { item?.let(onClick) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Mixable>() {
            override fun areItemsTheSame(oldItem: Mixable, newItem: Mixable) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Mixable, newItem: Mixable) = oldItem == newItem
        }
    }
}
