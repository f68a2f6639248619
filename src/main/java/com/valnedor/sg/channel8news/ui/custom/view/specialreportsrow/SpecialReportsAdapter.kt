package com.valnedor.sg.channel8news.ui.custom.view.specialreportsrow

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.FeaturedContent

/** The featured content of a special reports row, one card each; a tapped card is told to every listener. */
class SpecialReportsAdapter : RecyclerView.Adapter<SpecialReportsAdapter.CardViewHolder>() {

    var featuredContent: List<FeaturedContent> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listeners: List<(Any) -> Unit> = emptyList()

    class CardViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.special_reports_row_item, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val content = featuredContent[position]
        holder.textView.text = content.title
        holder.textView.setOnClickListener { listeners.forEach { it(content) } }
    }

    override fun getItemCount() = featuredContent.size
}
