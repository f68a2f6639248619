/*
 * Shows author names as red text rows and reports a tap by its row index, so the HeaderView must
 * map the index back to its own list.
 */
package com.valnedor.sg.channel8news.ui.custom.view.header

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R

/** The author names of a HeaderView, one text each; a tapped name tells the listener its index. */
class AuthorNamesAdapter(private val onAuthorNameClicked: (Int) -> Unit) :
    RecyclerView.Adapter<AuthorNamesAdapter.AuthorNameViewHolder>() {

    var items: List<String> = emptyList()
        set(value) {
            field = value
            // Replacing the list redraws every row.
            notifyDataSetChanged()
        }

    class AuthorNameViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AuthorNameViewHolder(
        TextView(parent.context).apply { setTextColor(ContextCompat.getColor(context, R.color.red)) }
    )

    override fun onBindViewHolder(holder: AuthorNameViewHolder, position: Int) {
        holder.textView.text = items[position]
        // The position is read when the tap happens, not when the row was bound, so a moved row
        // reports its new index. It can be NO_POSITION (-1) while the row is being removed.
        holder.textView.setOnClickListener { onAuthorNameClicked(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
