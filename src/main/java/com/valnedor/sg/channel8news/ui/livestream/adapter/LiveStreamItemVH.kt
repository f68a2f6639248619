/*
 * Holder for one scheduled live stream entry, built by create() from item_livestream_item_details.
 * On construction it looks up its views and fails at once if any of them is missing.
 * displayLiveStreamItem fills in the title, date and time, switches the background between the
 * enabled and disabled drawables, and reports clicks to the listener with the item and its adapter
 * position.
 */
package com.valnedor.sg.channel8news.ui.livestream.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamItemDetails
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadDrawable
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.LiveStreamItemBinding

class LiveStreamItemVH(
    val view: View, private val listener: OnLiveStreamItemClickListener) :
    LiveStreamDetailsVH(view) {

    private val binding: LiveStreamItemBinding = itemView.let { root ->
        // Looks up the layout's views; fails with the id of the first one missing
        var missingId = R.id.iv_background
        // Each lookup sets missingId first, so an early return@run leaves it naming the view that
        // was not found. For example, if tv_time is absent, missingId is R.id.tv_time.
        run {
            val background = ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.iv_background)
                ?: return@run
            missingId = R.id.left_view
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.left_view) ?: return@run
            missingId = R.id.right_view
            val rightView = ViewBindings.findChildViewById<LinearLayout>(root, R.id.right_view)
                ?: return@run
            missingId = R.id.tv_future_date
            val futureDate = ViewBindings.findChildViewById<TextView>(root, R.id.tv_future_date)
                ?: return@run
            missingId = R.id.tv_time
            val time = ViewBindings.findChildViewById<TextView>(root, R.id.tv_time)
                ?: return@run
            missingId = R.id.tv_time_heading
            val timeHeading = ViewBindings.findChildViewById<TextView>(root, R.id.tv_time_heading)
                ?: return@run
            missingId = R.id.tv_title
            val title = ViewBindings.findChildViewById<TextView>(root, R.id.tv_title)
                ?: return@run
            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            root as ConstraintLayout
            return@let LiveStreamItemBinding(background, rightView, futureDate, time, timeHeading, title)
        }
        // Reached only when a return@run skipped building the binding.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun displayLiveStreamItem(
        item: LiveStreamItemDetails,
        isNearestTimeStamp: Boolean
    ) {

        // The click listener is replaced on each bind, and absoluteAdapterPosition is read when
        // the click happens, not when the item is bound.
        itemView.setOnClickListener {
           listener.onItemClick(item,absoluteAdapterPosition)
        }
        binding.apply {
            // The background follows the isNearestTimeStamp argument, while the date visibility
            // and the heading below follow item.nearestTimestamp.first.
            val backgroundDrawable = if (isNearestTimeStamp)
                R.drawable.bg_livestream_enabled
            else R.drawable.bg_livestream_disabled
            background.loadDrawable(backgroundDrawable)

            title.text = item.name
            futureDate.text = item.recurringDate
            // The recurring date shows only when it is non-empty and the item is not flagged as
            // nearest. For example, a date with nearestTimestamp.first set to true stays hidden.
            futureDate.setVisibility(!item.recurringDate.isNullOrEmpty()
                    && !item.nearestTimestamp.first)

            time.text = item.startTime
            // Whether the time block shows depends on startTime being non-empty, and shouldGone =
            // false is passed to setVisibility.
            rightView.setVisibility(!item.startTime.isNullOrEmpty(), shouldGone = false)
            timeHeading.text = getTimeHeading(item.nearestTimestamp.first)
        }
    }

    private fun getTimeHeading(isNearestTimeStamp: Boolean): String {
        // Picks is_live for the nearest item and begin_livestream for any other.
        return view.let {
            if (isNearestTimeStamp)
                it.context.getString(R.string.is_live)
            else it.context.getString(R.string.begin_livestream)
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_livestream_item_details
        fun create(
            parent: ViewGroup,
            listener: OnLiveStreamItemClickListener
        ): LiveStreamItemVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return LiveStreamItemVH(view, listener)

        }

    }
}
