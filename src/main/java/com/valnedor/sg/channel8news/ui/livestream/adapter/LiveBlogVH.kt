/*
 * Shows one live-blog entry in the live-stream list with a background image, an HTML title, and
 * either a play button or a countdown to the entry's nearest start time. The init block resolves
 * the layout's views into a LiveBlogBinding. displayLiveBlog fills them and may start a
 * CountDownTimer that swaps the countdown for the play button when it ends, and clear cancels that
 * timer before the holder is reused. The last item shown is kept so that pause can report a stop
 * event for it, and play taps reach the listener as a PlayVideoContent.
 */
package com.valnedor.sg.channel8news.ui.livestream.adapter

import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.ui.livestream.LiveBlogItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.utils.fromMillisecToDate
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.setHtmlText
import com.valnedor.sg.channel8news.utils.setVisibility
import java.util.Locale
import unnamed.LiveBlogBinding
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener as RecyclerTouchListener

class LiveBlogVH(view: View, private val listener: LiveStreamDetailsVH.OnLiveStreamItemClickListener) :
    LiveStreamDetailsVH(view), Pausable {

    /**
     * The countdown branch of displayLiveBlog cancels any earlier timer before replacing it, and
     * clear cancels it and drops the reference.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by displayLiveBlog and read by pause; while it is null, pause reports nothing.
     */
    private var liveBlogItem: LiveBlogItem? = null
    private val binding: LiveBlogBinding

    init {
        // Look up the layout's views; the first one missing is reported by its resource name
        var missingId = R.id.iv_background
        // Stays null unless every lookup below succeeds; liveStream_Layout, player_layout and
        // tv_start_in are checked for presence but are not kept in the binding.
        var bound: LiveBlogBinding? = null
        val background = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_background)
        if (background != null) {
            missingId = R.id.layout_countdown
            val countdownLayout = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.layout_countdown)
            if (countdownLayout != null) {
                missingId = R.id.liveStream_Layout
                if (ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.liveStream_Layout) != null) {
                    // Smart-casts the root view; if the root is not a ConstraintLayout, this
                    // throws ClassCastException instead of the missing-view error.
                    itemView as ConstraintLayout
                    missingId = R.id.playButton
                    val playButton = ViewBindings.findChildViewById<ImageView>(itemView, R.id.playButton)
                    if (playButton != null) {
                        missingId = R.id.player_layout
                        if (ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.player_layout) != null) {
                            missingId = R.id.tv_count_down
                            val countdownText = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_count_down)
                            if (countdownText != null) {
                                missingId = R.id.tv_livestream_title
                                val tvLivestreamTitle =
                                    ViewBindings.findChildViewById<HtmlTextView>(itemView, R.id.tv_livestream_title)
                                if (tvLivestreamTitle != null) {
                                    missingId = R.id.tv_start_in
                                    if (ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_start_in) != null) {
                                        missingId = R.id.view_divider_description
                                        val divider =
                                            ViewBindings.findChildViewById<View>(itemView, R.id.view_divider_description)
                                        if (divider != null) {
                                            bound = LiveBlogBinding(
                                                background,
                                                countdownLayout,
                                                playButton,
                                                countdownText,
                                                tvLivestreamTitle,
                                                divider
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_count_down is absent, missingId was last set to it, so the message
        // names that resource.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    /**
     * On drag moves, asks the RecyclerView's parent to stop intercepting touches so the drag stays
     * with the RecyclerView; returning false leaves normal handling to the RecyclerView itself.
     */
    private val mScrollTouchListener = object : RecyclerTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Splits a millisecond duration into hours, minutes and seconds and drops leftover
     * milliseconds: 3,725,000 ms gives 1 hour, and the remainder of 125,000 gives 2 minutes and 5
     * seconds, so the result is "1:02:05". Hours do not wrap, so 90,000,000 ms prints "25:00:00".
     */
    private fun convertTimestampToReadableString(timestamp: Long): String {
        val hour = timestamp / 3600000L
        val remainder = timestamp % 3600000L
        val minutes: Long = remainder / 60000L
        val seconds: Long = remainder % 60000L / 1000L
        return String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minutes, seconds)
    }

    /**
     * Cancelling first stops a running timer from writing into these views after the holder is
     * bound to another item.
     */
    override fun clear() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.clear()
    }

    override fun displayLiveBlog(item: LiveBlogItem) {
        liveBlogItem = item
        binding.run {
            tvLivestreamTitle.setHtmlText(item.title)
            var timeLeftInMillis: Long? = null
            // A true first flag hides the countdown and shows the play button; false does the
            // reverse and leads to the timer branch below.
            val isCountDownVisible = item.nearestTimestamp.first
            countdownLayout.setVisibility(!isCountDownVisible)
            playButton.setVisibility(isCountDownVisible)
            playButton.setOnClickListener {
                // Taps do nothing without a Brightcove id; a null mid is passed as null in one
                // field and as "0" in another.
                if (item.brightcoveId != null) {
                    val content = PlayVideoContent(
                        item.brightcoveId,
                        null,
                        null,
                        item.mid,
                        item.title,
                        null,
                        null,
                        null,
                        "English",
                        item.mid ?: "0",
                        item.title,
                        "Video",
                        fromMillisecToDate(System.currentTimeMillis()),
                        null,
                        null,
                        null,
                        null,
                        true,
                        null,
                        null,
                        false,
                        true
                    )
                    listener.onLiveStreamPlay(content)
                }
            }

            background.loadScaleTypeImage(item.background, R.drawable.placeholder_image_news)
            //timer
            if (!isCountDownVisible) {
                // Cancelled before replacement so that a timer from a previously bound item cannot
                // keep updating this holder's countdown text.
                countDownTimer?.cancel()
                // Time left is the nearest pair's first timestamp minus now, so a start 90,000 ms
                // ahead gives a 90-second timer ticking once a second. If that timestamp is null,
                // no timer is made and the countdown text keeps its old value.
                timeLeftInMillis = item.nearestTimestamp.second?.first?.minus(System.currentTimeMillis())
                if (timeLeftInMillis != null) {
                    // If the start time has already passed, the duration is zero or negative, and
                    // CountDownTimer then calls onFinish as soon as it starts, so the play button
                    // appears at once.
                    countDownTimer = object : CountDownTimer(timeLeftInMillis, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            countdownText.text =
                                convertTimestampToReadableString(millisUntilFinished)
                        }

                        override fun onFinish() {
                            countdownLayout.setVisibility(false)
                            playButton.setVisibility(true)
                        }
                    }
                    countDownTimer?.start()
                }
            }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_livestream_live_blog

        /**
         * Inflates item_livestream_live_blog against parent and wraps it with the listener,
         * returning it as the base holder type.
         */
        fun create(
            parent: ViewGroup,
            listener: LiveStreamDetailsVH.OnLiveStreamItemClickListener
        ): LiveStreamDetailsVH {

            val view = parent.inflate(LAYOUT_ID, false)
            return LiveBlogVH(view, listener)
        }
    }

    /**
     * Reports a LIVE_STREAM_RECURRING stop for the last displayed item only when its mid parses as
     * an Int; otherwise nothing is sent.
     */
    override fun pause() {
        val item = liveBlogItem
        if (item != null) {
            val mid = item.mid
            if (mid != null) {
                mid.toIntOrNull()?.apply {
                    // A null title or Brightcove id becomes the text "null" through toString,
                    // while the later brightcoveId argument stays nullable; publishedDate is the
                    // time of pausing, not the item's own date.
                    listener.onLiveStreamStop(
                        VideoStopEvent(
                            mediaId = this,
                            title = item.title.toString(),
                            videoUrl = item.brightcoveId.toString(),
                            publishedDate = System.currentTimeMillis(),
                            0,
                            type = VideoType.LIVE_STREAM_RECURRING,
                            null,
                            AnalyticsToolsData(null, null),
                            item.brightcoveId,
                            0,
                            null,
                            0,
                            currentPlayHead = 0
                        )
                    )
                }
            }
        }
    }
}
