package com.valnedor.sg.channel8news.ui.custom.view.relatedcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.domain.model.AltetraContent

/** The related content of an article, one line each with its title; a tapped one is told to [onClick]. */
class RelatedContentAdapter(private val onClick: (AltetraContent) -> Unit) : RecyclerView.Adapter<RelatedContentAdapter.ViewHolder>() {

    var items: List<AltetraContent> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = items[position]
        holder.text.text = content.title
        holder.text.setOnClickListener { onClick(content) }
    }

    override fun getItemCount() = items.size
}

/** The related videos of an article, the video items of its related content: their titles, shown in a row. */
typealias RelatedVideoAdapter = RelatedContentAdapter
