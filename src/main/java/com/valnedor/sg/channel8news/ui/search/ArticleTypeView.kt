/*
 * Shows an Algolia search hit's media badge. It shows a play icon when field_type names video or
 * other, or when type names vodcast. It shows a gallery icon for gallery entries and nothing
 * otherwise. The branches are tested in order, so the first match wins.
 */
package com.valnedor.sg.channel8news.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.algolia.instantsearch.ui.views.AlgoliaHitView
import com.valnedor.sg.channel8news.R

import org.json.JSONException
import org.json.JSONObject

class ArticleTypeView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs),
    AlgoliaHitView {

    @SuppressLint("SetTextI18n")
    override fun onUpdateView(content: JSONObject) {
        // A missing "field_type" throws here, and the catch hides the icon.
        try {
            val fieldType: String? = content.getString("field_type")
            // A record without "type" reads as an empty string.
            val type = content.optString("type")
            // Matching is by substring, and order decides: a field_type of video_gallery hits this
            // branch and gets the play icon, not the gallery one.
            if (fieldType != null && fieldType.contains("video")) {
                setBackgroundResource(R.drawable.ic_play_button)
                visibility = View.VISIBLE
            } else if (fieldType != null && fieldType.contains("other")) {
                setBackgroundResource(R.drawable.ic_play_button)
                visibility = View.VISIBLE
            } else if (fieldType != null && type.contains("vodcast")) {
                setBackgroundResource(R.drawable.ic_play_button)
                visibility = View.VISIBLE
            } else if (fieldType != null && (fieldType.contains("gallery") || fieldType.contains("other"))) {
                setBackgroundResource(R.drawable.ic_gallery)
                visibility = View.VISIBLE
            } else {
                // GONE, not INVISIBLE, so the hidden badge takes no layout space.
                visibility = View.GONE
            }
        } catch (e: JSONException) {
            visibility = View.GONE
        }
    }
}
