package com.valnedor.sg.channel8news.ui.news.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.Article
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.Vodcast

/**
 * A Koin-generation screen that lists a paged list of Mixables in its contentRecyclerView, one row
 * each (its title), and hands a tapped item to [onItemClick].
 */
abstract class MixableListFragment : Fragment(R.layout.fragment_mixable_list) {

    val adapter = MixableAdapter { onItemClick(it) }

    abstract fun onItemClick(item: Mixable)

    /** The view of [id] in this screen's layout (the synthetic views' lookup). */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.contentRecyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }

    class MixableAdapter(private val onClick: (Mixable) -> Unit) :
        PagedListAdapter<Mixable, RecyclerView.ViewHolder>(SAME_ID) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position) ?: return
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = when (item) {
                is Vodcast -> item.title
                is Episode -> item.title
                is Article -> item.title
                else -> item.id
            }
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    private companion object {
        val SAME_ID = object : DiffUtil.ItemCallback<Mixable>() {
            override fun areItemsTheSame(oldItem: Mixable, newItem: Mixable) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Mixable, newItem: Mixable) = oldItem == newItem
        }
    }
}
