/*
 * Pair of nullable analytics identifiers, passed as a required argument to the page events such as
 * BookmarksPageEvent.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class AnalyticsToolsData(
    val lotameId: String?,
    val threeSixtyUidId: String?,
)
