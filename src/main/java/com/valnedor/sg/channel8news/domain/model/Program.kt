/*
 * Contract for program data. Two getters are derived from the raw path and epoch-millisecond
 * fields that implementers supply: a web link and a display timestamp.
 */
package com.valnedor.sg.channel8news.domain.model

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

interface Program {
    val nid: Int
    val uuid: String
    val title: String
    val cover: ImageContent
    val lastUpdated: Long
    val programSections: List<ProgramSection>
    val channel: String
    val path: String
    val publishedTime: Long
    val description: String
    val isDescriptionHtml: Boolean
    val shouldShowWeb: Boolean
    val tags: List<Tag>
    /**
     * No separator is inserted before path, so path must begin with a slash to form a valid link.
     */
    val webUrl: String
        get() = "https://www.8world.com/vodcasts/program$path"

    /**
     * Treats publishedTime as epoch milliseconds in the device's default zone and renders it as
     * day, short month, year, then 12-hour time with a lowercased am/pm suffix. The month name and
     * marker follow the default locale.
     */
    val publishedTimeAsString: String
        get() = LocalDateTime.ofInstant(Instant.ofEpochMilli(this.publishedTime), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("dd MMM yyyy, h:mma"))
            .replace("AM", "am")
            .replace("PM", "pm")

    val scheduledDays: String?
    val scheduledTime: String?

    private fun concatDateAndTime() = sequenceOf(scheduledDays, scheduledTime)
        .filterNotNull()
        .joinToString(", ") { it }
}
