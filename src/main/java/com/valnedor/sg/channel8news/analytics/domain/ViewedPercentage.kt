/*
 * Pairs a mutable viewed count with a fixed total; nothing checks either value.
 */
package com.valnedor.sg.channel8news.analytics.domain

class ViewedPercentage(viewedItemCount: Int, totalItemCount: Int) {
    var viewedItemCount: Int
    val totalItemCount: Int

    /**
     * Only copies the constructor arguments into the properties.
     */
    init {
        this.viewedItemCount = viewedItemCount
        this.totalItemCount = totalItemCount
    }
}
