/*
 * Builds a paged list of live-bulletin feed items published on one local calendar day, counted
 * back daysAgo days from today in the device's time zone. The resulting list wraps each resource
 * in a FeedItemMixable.
 */
package com.valnedor.sg.channel8news.data.interactor.livebulletin

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsFeedItem
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.FeedItemMixable
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The live bulletin's feed items of the day [daysAgo] days before today, newest first. */
open class TodayRepository(private val cms: CmsSource, private val daysAgo: Long = 0) {
    fun execute() = LocalDate.now().minusDays(daysAgo).let { day ->
        val start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The BETWEEN filter is treated as inclusive at both ends, so the end is the next midnight
        // minus 1 ms; for a 24-hour day starting at 0 ms, the end is 86399999.
        val end = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1
        cms.mixedList("node/feed", CmsSource.between("day", "field_published", start, end)) { FeedItemMixable(CmsFeedItem(it)) }
    }
}
