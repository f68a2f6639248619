/*
 * Counts of viewed items against a total, used by page events.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

/**
 * Only viewedItemCount is mutable.
 */
class ViewedPercentage(
    var viewedItemCount: Int,
    val totalItemCount: Int
)
