package com.valnedor.sg.channel8news.ui.custom.view.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.Tag

/** The tags of a TagsView, one chip each; a tapped chip tells the listener its tag. */
class TagsAdapter : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    var tags: List<Tag> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onTagSelectedListener: ((Tag) -> Unit)? = null

    class TagViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.tags_item, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.textView.text = tag.name
        holder.textView.setOnClickListener { onTagSelectedListener?.invoke(tag) }
    }

    override fun getItemCount() = tags.size
}
