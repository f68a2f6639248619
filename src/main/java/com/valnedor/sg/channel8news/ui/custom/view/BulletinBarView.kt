/*
 * Compound view that inflates a layout with a feed title and a status indicator, then applies the
 * initial values from XML attributes. Inflation must happen before the child lookups, and the
 * styled attributes feed both the title property and setBreaking before the array is recycled.
 */
package com.valnedor.sg.channel8news.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valnedor.sg.channel8news.R
import timber.log.Timber

class BulletinBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val feedTitleTextView: TextView
    private val breakingNewsIndicatorTextView: TextView

    /**
     * The getter converts the TextView's text to a String, so it never returns null, even after
     * null is assigned.
     */
    var feedTitle: String?
        get() = feedTitleTextView.text.toString()
        set(value) {
            feedTitleTextView.text = value
        }

    init {
        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.bulletin_bar_view, this)
        feedTitleTextView = findViewById(R.id.feedTitleTextView)
        breakingNewsIndicatorTextView = findViewById(R.id.breakingNewsIndicatorTextView)

        val attrArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BulletinBarView, 0, 0)
        try {
            feedTitle = attrArray.getString(R.styleable.BulletinBarView_feedTitle)
            // If the attribute is absent, the indicator defaults to the live blog state.
            setBreaking(attrArray.getBoolean(R.styleable.BulletinBarView_isBreaking, false))

        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Can safely be ignored.")

        } finally {
            // Recycling sits in finally so the TypedArray is released even when reading an
            // attribute throws.
            attrArray.recycle()
        }
    }

    /**
     * Passing true shows the breaking-news text on red, and false shows the live-blog text on the
     * accent colour. It can be called again after init to switch the state.
     */
    fun setBreaking(value: Boolean) {
        if (value) {
            breakingNewsIndicatorTextView.setText(R.string.bulletin_bar_breaking_news_indicator_text)
            breakingNewsIndicatorTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.red))

        } else {
            breakingNewsIndicatorTextView.setText(R.string.bulletin_bar_live_blog_indicator_text)
            breakingNewsIndicatorTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
        }
    }
}
