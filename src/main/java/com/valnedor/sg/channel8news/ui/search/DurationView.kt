/*
 * Shows a formatted cover-video duration badge for search hits whose field_type contains video or
 * other. It hides the badge for all other hits, and also when either field is missing.
 */
package com.valnedor.sg.channel8news.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.algolia.instantsearch.ui.views.AlgoliaHitView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.util.DurationFormatter

import org.json.JSONException
import org.json.JSONObject

class DurationView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs), AlgoliaHitView {

    @SuppressLint("SetTextI18n")
    override fun onUpdateView(content: JSONObject) {
        try {
            val fieldType: String? = content.getString("field_type")
            // This is a substring match, so a field_type such as video_gallery also counts as
            // video here.
            if (fieldType != null && (fieldType.contains("video") || fieldType.contains("other"))) {
                setBackgroundResource(R.drawable.article_summary_video_duration_background)
                visibility = View.VISIBLE

                // If this field is missing, the badge is hidden again in the catch below.
                val duration: Long = content.getLong("cover_video_duration")
                // The raw cover_video_duration number goes to DurationFormatter unchanged; that
                // formatter decides the unit and the format.
                text = DurationFormatter.Companion.formatDuration(duration)
            } else
                visibility = View.GONE

        } catch (e: JSONException) {
            visibility = View.GONE
        }
    }
}
