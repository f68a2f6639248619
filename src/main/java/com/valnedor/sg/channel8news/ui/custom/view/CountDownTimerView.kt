/*
 * Shows a countdown to an end time as three two-digit counters with unit labels. While a day or
 * more remains, the counters switch from hours, minutes and seconds to days, hours and minutes.
 * startCountdown builds an Android CountDownTimer that ticks each second and writes into the
 * inflated layout. The end time is kept, so attaching to a window restarts the timer from the time
 * still left, and detaching cancels it. When the timer ends, the counters show a default string
 * and onCountdownFinished is called. Setting backgroundImageUrl switches between an image
 * background with white text and a tick background with themed colors and a shifted minutes
 * counter.
 */
package com.valnedor.sg.channel8news.ui.custom.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.navigation.ImageLoader
import com.valnedor.sg.channel8news.navigation.utils.DimensionUtils
import java.util.concurrent.TimeUnit

class CountDownTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the running timer so that a new start or a detach can cancel it, which keeps one timer
     * writing into the views at a time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Absolute end time in epoch milliseconds. It is set on start and cleared in onFinish, so a
     * view reattached after the countdown ended does not restart it.
     */
    private var countdownEndTime: Long? = null
    /**
     * Called from onFinish with Unit as its argument.
     */
    var onCountdownFinished: ((Unit) -> Unit)? = null

    /**
     * The four label getters read the string resource on every access, so they follow the current
     * configuration.
     */
    val dayLabel: String
        get() = this.resources.getString(R.string.custom_countdown_timer_day_count_label)

    val hourLabel: String
        get() = this.resources.getString(R.string.custom_countdown_timer_hour_count_label)

    val minLabel: String
        get() = this.resources.getString(R.string.custom_countdown_timer_minute_count_label)

    val secLabel: String
        get() = this.resources.getString(R.string.custom_countdown_timer_second_count_label)


    /**
     * Only the setter changes the views. The initial null is assigned without running it, so the
     * layout's own defaults stay until a value is set.
     */
    var backgroundImageUrl: String? = null
        set(url) {
            // With an image, the tick background is hidden, all texts turn white and the minutes
            // counter loses its top margin.
            if (url != null) {
                findViewById<ImageView>(ViewIds.backgroundImageImageView).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.backgroundTickImageView).visibility = View.GONE
                ImageLoader.loadImage(findViewById(ViewIds.backgroundImageImageView), context, url)
                this.setFontColorToAllTextViews(ContextCompat.getColor(context, R.color.white))
                this.resetMinutesTopMargin()
            } else {
                // Without an image, the tick background returns, numbers and labels get the
                // primary and secondary text colors, and the minutes counter is pushed down by
                // 40dp.
                findViewById<ImageView>(ViewIds.backgroundImageImageView).visibility = View.GONE
                findViewById<ImageView>(ViewIds.backgroundTickImageView).visibility = View.VISIBLE
                this.applyTextColors()
                this.setMinutesTopMargin()
            }

            field = url
        }

    init {
        View.inflate(context, R.layout.countdown_timer_view, this)
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 gives "07"; 10 and above are returned as they are.
     */
    private fun padTwoDigits(digits: Long): String {
        return if (0 <= digits && 9 >= digits) "0$digits" else digits.toString()
    }

    private fun applyTextColors() {
        listOf(
            findViewById<TextView>(ViewIds.hourCountTextView),
            findViewById<TextView>(ViewIds.divider1),
            findViewById<TextView>(ViewIds.minutesCountTextView),
            findViewById<TextView>(ViewIds.divider2),
            findViewById<TextView>(ViewIds.secondsCountTextView)
        ).forEach { it.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary)) }

        listOf(
            findViewById<TextView>(ViewIds.hourCountLabel),
            findViewById<TextView>(ViewIds.minutesCountLabel),
            findViewById<TextView>(ViewIds.secondsCountLabel)
        ).forEach { it.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary)) }
    }

    private fun setFontColorToAllTextViews(color: Int) {
        listOf(
            findViewById<TextView>(ViewIds.hourCountTextView),
            findViewById<TextView>(ViewIds.hourCountLabel),
            findViewById<TextView>(ViewIds.divider1),
            findViewById<TextView>(ViewIds.minutesCountTextView),
            findViewById<TextView>(ViewIds.minutesCountLabel),
            findViewById<TextView>(ViewIds.divider2),
            findViewById<TextView>(ViewIds.secondsCountTextView),
            findViewById<TextView>(ViewIds.secondsCountLabel)
        ).forEach { it.setTextColor(color) }
    }

    /**
     * Resumes from the stored end time. The duration is recomputed from the clock, so time spent
     * detached still counts as elapsed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        this.countdownEndTime?.let { startCountdown(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The end time is kept, so the next attach starts the countdown again.
        this.countDownTimer?.cancel()
    }

    /**
     * endTime is in epoch milliseconds, the same base as System.currentTimeMillis.
     */
    fun startCountdown(endTime: Long) {
        // Cancelling first stops an older timer from writing into the same views.
        this.countDownTimer?.cancel()
        this.countdownEndTime = endTime
        // The duration is the time left from now. If it is zero or negative, CountDownTimer.start
        // calls onFinish without ticking.
        this.countDownTimer = object : CountDownTimer(endTime - System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // With a day or more left, the three slots show days, hours of the day and minutes
                // of the hour. For example, 90,061,000 ms is 1 d 1 h 1 min 1 s, which gives "01",
                // 25 % 24 = "01" and 1501 % 60 = "01", with day, hour and minute labels.
                if (1 <= TimeUnit.MILLISECONDS.toDays(millisUntilFinished)) {
                    findViewById<TextView>(ViewIds.hourCountTextView).text = padTwoDigits(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))
                    findViewById<TextView>(ViewIds.minutesCountTextView).text = padTwoDigits(TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % TimeUnit.DAYS.toHours(1))
                    findViewById<TextView>(ViewIds.secondsCountTextView).text = padTwoDigits(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1))
                    findViewById<TextView>(ViewIds.hourCountLabel).text = this@CountDownTimerView.dayLabel
                    findViewById<TextView>(ViewIds.minutesCountLabel).text = this@CountDownTimerView.hourLabel
                    findViewById<TextView>(ViewIds.secondsCountLabel).text = this@CountDownTimerView.minLabel
                } else {
                    // Under a day, the slots show total hours, minutes of the hour and seconds of
                    // the minute. For example, 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 %
                    // 60 = 5 s, shown as "01", "02" and "05".
                    findViewById<TextView>(ViewIds.hourCountTextView).text = padTwoDigits(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                    findViewById<TextView>(ViewIds.minutesCountTextView).text = padTwoDigits(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1))
                    findViewById<TextView>(ViewIds.secondsCountTextView).text = padTwoDigits(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1))
                    findViewById<TextView>(ViewIds.hourCountLabel).text = this@CountDownTimerView.hourLabel
                    findViewById<TextView>(ViewIds.minutesCountLabel).text = this@CountDownTimerView.minLabel
                    findViewById<TextView>(ViewIds.secondsCountLabel).text = this@CountDownTimerView.secLabel
                }
            }

            override fun onFinish() {
                // Only the counters are reset to the default string; the labels keep whatever the
                // last tick wrote.
                this@CountDownTimerView.countdownEndTime = null
                findViewById<TextView>(ViewIds.hourCountTextView).text = resources.getString(R.string.custom_countdown_timer_default_time)
                findViewById<TextView>(ViewIds.minutesCountTextView).text = resources.getString(R.string.custom_countdown_timer_default_time)
                findViewById<TextView>(ViewIds.secondsCountTextView).text = resources.getString(R.string.custom_countdown_timer_default_time)

                this@CountDownTimerView.onCountdownFinished?.invoke(Unit)
            }
        }.also { it.start() }
    }

    /**
     * Reassigning layoutParams after changing the margin makes the view request a new layout, so
     * the 40dp margin takes effect. dpToPx converts using this view's resources.
     */
    private fun setMinutesTopMargin() {
        (findViewById<TextView>(ViewIds.minutesCountTextView).layoutParams as? ConstraintLayout.LayoutParams)?.also { it.topMargin = DimensionUtils.dpToPx(40, this.resources) }.also {
            findViewById<TextView>(ViewIds.minutesCountTextView).layoutParams = it
        }
    }

    /**
     * Works like setMinutesTopMargin but sets the top margin back to zero for the image-background
     * mode.
     */
    private fun resetMinutesTopMargin() {
        (findViewById<TextView>(ViewIds.minutesCountTextView).layoutParams as? ConstraintLayout.LayoutParams)?.also { it.topMargin = 0 }.also {
            findViewById<TextView>(ViewIds.minutesCountTextView).layoutParams = it
        }
    }
}
