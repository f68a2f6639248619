/*
 * Holds one live stream record whose table and column names come from the companion constants, and
 * implements FontVariable by returning a copy with only the title adjusted for a font variant.
 */
package com.valnedor.sg.channel8news.content.database.entities

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class LiveStreamEntity(
    val mid: Int,
    val title: String?,
    val countdown: String?,
    val videoUrl: String?,
    val thumbnailUrl: String?,
    val backgroundImage: String?,
    val startDate: String?,
    val startTime: String?,
    val endTime: String?,
    val isToday: Boolean?,
    val day: String?,
    val playingNow: Boolean?,
    val link: String?,
    val nid: String?
) : FontVariable<LiveStreamEntity> {
    /**
     * Table and column names for the live_stream table; each constructor property has one
     * constant, written in snake case, so a new property needs a matching constant here.
     */
    companion object {
        const val TABLE_NAME = "live_stream"
        const val COL_MID = "mid"
        const val COL_TITLE = "title"
        const val COL_COUNTDOWN = "countdown"
        const val COL_VIDEO_URL = "video_url"
        const val COL_THUMBNAIL_URL = "thumbnail_url"
        const val COL_BACKGROUND_IMAGE = "background_image"
        const val COL_START_DATE = "start_date"
        const val COL_START_TIME = "start_time"
        const val COL_END_TIME = "end_time"
        const val COL_IS_TODAY = "is_today"
        const val COL_DAY = "day"
        const val COL_PLAYING_NOW = "playing_now"
        const val COL_LINK = "link"
        const val COL_NID = "nid"
    }

    /**
     * Returns a new instance rather than mutating, so the original keeps its unmodified title;
     * every other field, including other text such as countdown and day, is copied unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): LiveStreamEntity {
        return this.copy(title = title.applyFontVariant(fontVariant))
    }
}
