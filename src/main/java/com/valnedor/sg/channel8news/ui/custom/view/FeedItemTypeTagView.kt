/*
 * Shows a small colored tag for a feed item, with a text and an indicator icon chosen by
 * feedItemTypeTag. The setter restyles the inflated layout at once. Breaking and developing each
 * get their own background, text, text color, icon and icon size, while no type hides the tag but
 * keeps its space.
 */
package com.valnedor.sg.channel8news.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.navigation.utils.DimensionUtils

class FeedItemTypeTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The views are updated before the value is stored. The default NO_TYPE is assigned without
     * running the setter, so the view shows the layout's defaults until a type is set.
     */
    var feedItemTypeTag: FeedItemType = FeedItemType.NO_TYPE
        set(type) {
            when (type) {
                FeedItemType.BREAKING -> {
                    this.visibility = View.VISIBLE
                    this.background = ContextCompat.getDrawable(context, R.drawable.feed_item_type_breaking_background)
                    findViewById<TextView>(ViewIds.tagTextView).text = this.resources.getString(R.string.feed_item_view_type_breaking)
                    findViewById<TextView>(ViewIds.tagTextView).setTextColor(ContextCompat.getColor(context, R.color.red))
                    // The red dot is sized to 8dp square, while the developing timer icon below is
                    // sized to 10dp.
                    findViewById<ImageView>(ViewIds.indicatorImageView).layoutParams.also {
                        it.height = DimensionUtils.dpToPx(8, resources)
                        it.width = DimensionUtils.dpToPx(8, resources)
                    }
                    findViewById<ImageView>(ViewIds.indicatorImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_shape_red))
                }

                FeedItemType.DEVELOPING -> {
                    this.visibility = View.VISIBLE
                    this.background = ContextCompat.getDrawable(context, R.drawable.feed_item_type_developing_background)
                    findViewById<TextView>(ViewIds.tagTextView).text = this.resources.getString(R.string.feed_item_view_type_developing)
                    findViewById<TextView>(ViewIds.tagTextView).setTextColor(ContextCompat.getColor(context, R.color.darkOrange))
                    findViewById<ImageView>(ViewIds.indicatorImageView).layoutParams.also {
                        it.height = DimensionUtils.dpToPx(10, resources)
                        it.width = DimensionUtils.dpToPx(10, resources)
                    }
                    findViewById<ImageView>(ViewIds.indicatorImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_timer_dark_orange))
                }

                // The tag is made INVISIBLE rather than GONE, so it still takes its space in its
                // parent and nearby views do not shift.
                FeedItemType.NO_TYPE -> this.visibility = View.INVISIBLE

                else -> Unit
            }

            field = type
        }

    init {
        // Inflates the tag layout into this LinearLayout, so tagTextView and indicatorImageView
        // become its children and the setter can find them.
        LayoutInflater.from(context).inflate(R.layout.feed_item_type_tag_view, this)
    }
}
