/*
 * Contract for a programme episode's data, with one derived member that turns the
 * epoch-millisecond publishedTime into display text.
 */
package com.valnedor.sg.channel8news.domain.model

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

interface Episode {
    val nid: Int
    val uuid: String
    val title: String
    val bodyContent: List<Content>
    val cover: VideoContent
    val moderationState: ModerationState
    val number: Int?
    val path: String
    val programNid: Int
    val sequence: Int?
    val publishedTime: Long
    /**
     * Uses the device's default zone and locale; h gives an unpadded hour, so 9:05 PM prints as
     * "9:05pm" once English AM/PM markers are lowercased.
     */
    val publishedTimeAsString: String get() = LocalDateTime.ofInstant(Instant.ofEpochMilli(publishedTime), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("dd MMM yyyy, h:mma")).replace("AM", "am").replace("PM", "pm")
    val lastUpdated: Long
    val shouldShowWeb: Boolean
    val tags: List<Tag>
    val webUrl: String
}
