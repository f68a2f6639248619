package com.valnedor.sg.channel8news.utils

import android.content.Context

import com.valnedor.sg.channel8news.R

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

object TimeUtils {

    fun getTimeDistance(first : Instant, second : Instant) : String = describeDuration(first, second)?: "Just now"
    private fun formatInstant(instant: Instant): String {
        val formatter = DateTimeFormatter.ofPattern(PATTERN_FORMAT)
            .withZone(ZoneId.systemDefault())
        return formatter.format(instant)
    }

    /**
     * Returns null when second is not at least a whole second after first. Otherwise it gives a
     * relative label, or an absolute date after a day.
     */
    private fun describeDuration(first: Instant, second: Instant): String? {
        val delta = Duration.between(first, second)
        val seconds = delta.seconds
        // Because check is inline, this lambda's return exits describeDuration with null, so check
        // never throws here.
        check(seconds > 0) { return null }
        when {
            // Less than one minute
            delta < ChronoUnit.MINUTES.duration -> {
                return "Just now"
            }
            // Less than one hour
            delta < ChronoUnit.HOURS.duration -> {
                // Floors the value: 3599 s gives "59 min ago".
                val minutes = seconds/60
                return "$minutes min ago"
            }

            // Less than one day
            delta < ChronoUnit.DAYS.duration -> {
                // Floors the value: 7199 s gives "1 hr ago".
                val hours = seconds/3600
                return "$hours hr ago"
            }

            else -> {
                // Formats first in the device's default zone.
                return formatInstant(first)
            }
        }
    }

    private const val PATTERN_FORMAT : String = "dd/MM/yyyy HH:mm"
    /**
     * Format the given duration in milliseconds into a human-readable string.
     *
     * Logic:
     * - If >= 1 hour: hours, minutes and seconds
     * - If >= 1 minute: minutes and seconds
     * - Else: just seconds
     *
     * @param context The context for resolving string resources.
     * @param durationMillis The duration in milliseconds. Can be null.
     * @return Formatted string. Null or negative input is formatted as zero seconds.
     */
    fun formatDuration(context: Context, durationMillis: Long?): String {
        if (durationMillis == null || durationMillis < 0) {
            return context.getString(R.string.format_ss, 0)
        }

        // Sub-second parts are truncated, and hours don't wrap at a day. For example, 3723500 ms
        // is 3723 s, which gives 1 h 2 m 3 s.
        val totalSeconds = durationMillis / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = (totalSeconds / 3600)

        return when {
            hours > 0 -> context.getString(R.string.format_hh_mm_ss, hours, minutes, seconds)
            minutes > 0 -> context.getString(R.string.format_mm_ss, minutes, seconds)
            else -> context.getString(R.string.format_ss, seconds)
        }
    }
}
