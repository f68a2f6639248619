/*
 * Shows a search hit's category name. The text is blue when the parent category's English name
 * starts with news, in any letter case, and pink otherwise, including when there is no parent. A
 * hit without a category name gets empty text in pink.
 */
package com.valnedor.sg.channel8news.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.algolia.instantsearch.ui.views.AlgoliaHitView
import com.valnedor.sg.channel8news.R

import org.json.JSONException
import org.json.JSONObject

class CategoryName(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs),
    AlgoliaHitView {
    @SuppressLint("SetTextI18n")
    override fun onUpdateView(content: JSONObject) {
        try {
            // Without field_category_name the catch clears the text and applies the default color.
            val category_name: String = content.getString("field_category_name")
            // has() guards the lookup, so a missing parent falls to the pink branch instead of the
            // catch, which would also blank the text.
            if (content.has("category_parent_english_name")) {
                val category_parent_name: String? = content.getString("category_parent_english_name")
                // Lowercasing first makes the check case-insensitive: "News Asia" and "NEWS" both
                // give blue, while "Lifestyle" gives pink.
                if (category_parent_name != null && category_parent_name.lowercase().startsWith("news")) {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue
                        )
                    )
                } else {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pink
                        )
                    )
                }
            } else {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.pink
                    )
                )
            }
            text = category_name
        } catch (e: JSONException) {
            // Both text and color are set here, so a failed read never leaves an earlier call's
            // text or color on the view.
            text = ""
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.pink
                )
            )
        }
    }
}
