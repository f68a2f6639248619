package com.valnedor.sg.channel8news.util

import android.content.res.Resources

import com.valnedor.sg.channel8news.utils.TimeUtils

import org.threeten.bp.Instant

/**
 * Texts of the search hits' video duration and publish time (the hit views of ui/search).
 */
class DurationFormatter {
    companion object {
        /** A duration in seconds as m:ss, or h:mm:ss from an hour on. */
        fun formatDuration(duration: Long): String {
            val hours = duration / 3600
            val minutes = duration / 60 % 60
            val seconds = duration % 60
            return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds)
            else "%d:%02d".format(minutes, seconds)
        }

        /** How long ago a time given in epoch seconds was, as the app's lists say it. */
        fun format(timeStamp: Long, resources: Resources): String =
            TimeUtils.getTimeDistance(Instant.ofEpochSecond(timeStamp), Instant.now())
    }
}
