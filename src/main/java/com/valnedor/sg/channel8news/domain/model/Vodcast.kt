/*
 * Contract for a vodcast record. Beyond the stored fields, it derives a display date string and
 * builds web URLs from a category path plus its own path.
 */
package com.valnedor.sg.channel8news.domain.model

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

interface Vodcast {
    val nid: Int
    val uuid: String
    val path: String
    val title: String
    val bodyContent: List<Content>
    val lastUpdated: Long
    val moderationState: ModerationState
    val publishedTime: Long
    /**
     * Converts the epoch-millisecond publishedTime to the device's default zone and formats it in
     * the default locale, then lowercases the meridiem. For example, 0 in a UTC zone with an
     * English locale gives "01 Jan 1970, 12:00am".
     */
    val publishedTimeAsString: String
        get() = LocalDateTime.ofInstant(Instant.ofEpochMilli(publishedTime), ZoneId.systemDefault()).format(
            DateTimeFormatter.ofPattern("dd MMM yyyy, h:mma")
        ).replace("AM", "am").replace("PM", "pm")
    val cover: VideoContent
    val shouldShowWeb: Boolean
    val tags: List<Tag>
    val categories: List<VodcastCategory>
    /**
     * Uses the given category, or the first category when null is passed, so in that case
     * categories must be non-empty or indexing throws. It then strips every "vodcast-" from the
     * joined URL, so a category path of "/vodcast-news" with a path of "/ep1" yields the base
     * followed by "/news/ep1".
     */
    fun getWebUrl(vodcastCategory: VodcastCategory?) = ("https://www.8world.com/vodcasts" +
        (vodcastCategory ?: categories[0]).path + path).replace("vodcast-", "")
    /**
     * Same join as getWebUrl, but it strips "vodcasts-" instead. That text does not contain
     * "vodcast-", so each method removes only its own prefix.
     */
    fun getWebUrlForVodCasts(vodcastCategory: VodcastCategory?) = ("https://www.8world.com/vodcasts" +
        (vodcastCategory ?: categories[0]).path + path).replace("vodcasts-", "")
}
