/*
 * Pairs a changeable viewed item count with a fixed total count.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class ViewedPercentage(
    var viewedItemCount: Int,
    val totalItemCount: Int
)
