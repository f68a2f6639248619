package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData

/**
 * Orders special reports by the position of their uuid in the subscription's topics.
 */
class SpecialReportTopicComparator(
    private val subscription: SubscriptionData
) : Comparator<SpecialReport> {

    override fun compare(a: SpecialReport, b: SpecialReport): Int {
        // indexOf gives -1 for a uuid not in topics, so such reports sort before every listed one.
        val first: Int? = subscription.topics?.indexOf(a.uuid)
        val second: Int? = subscription.topics?.indexOf(b.uuid)
        // Example: topics [x, y] and reports y, z, x give positions 1, -1, 0, so the result is z,
        // x, y.
        return compareValues(first, second)
    }
}
