/*
 * Fills an AdapterView with a numbered list of strings, one row per entry, reusing recycled rows
 * when offered. In dark mode both the number and the text are drawn white.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.valnedor.sg.channel8news.R

class DefinitionAdapter(
    private val context: Context,
    private val items: List<String>,
    private val screenMode: String
) : BaseAdapter() {
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_definition, parent, false)
        val numberText = view.findViewById<TextView>(R.id.numberText)
        val contentText = view.findViewById<TextView>(R.id.contentText)

        // Numbering is 1-based, so position 0 shows "1." and position 2 shows "3.".
        numberText.text = "${position + 1}."
        contentText.text = items[position]
        // screenMode is fixed for the adapter's lifetime, so every row gets the same colour
        // choice. Recycled rows therefore need no colour reset.
        if(screenMode == "dark") {
            numberText.setTextColor(Color.WHITE)
            contentText.setTextColor(Color.WHITE)
        }
        return view
    }
}
