package com.valnedor.sg.channel8news.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.algolia.instantsearch.ui.views.AlgoliaHitView
import com.valnedor.sg.channel8news.util.DurationFormatter
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor requires a non-null AttributeSet, so this view is created through XML inflation.
 */
class TimeAgoView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs), AlgoliaHitView {

    @SuppressLint("SetTextI18n")
    override fun onUpdateView(json: JSONObject) {
        // Hits without a "published_date" field get empty text
        try {
            // A value that cannot be read as a long also throws JSONException and empties the
            // text.
            val timeStamp = json.getLong("published_date")
            val diffMinute = DurationFormatter.format(timeStamp, context.resources)
            this.text = diffMinute
        } catch (e: JSONException) {
            this.text = ""
        }
    }
}
