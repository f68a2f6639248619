/*
 * Implements AltetraContent as a value holder for a recommended item. The item keeps the cxense
 * WidgetItem it came from next to its own fields. isBookmarked is the only mutable field, and it
 * starts as false unless a value is passed in.
 */
package com.valnedor.sg.channel8news.domain.model

import com.altetra.cxensesdk.model.WidgetItem

class BasicAltetraContent(
        override val nid: Int,
        override val uuid: String,
        override val title: String,
        override val cover: ImageDerivatives,
        override val lastUpdated: Long,
        override val publishedTime: Long,
        override val categorySummary: CategorySummary,
        override val path: String,
        override val click_url: String,
        override val widgetItem: WidgetItem,
        override var isBookmarked: Boolean = false
) : AltetraContent {
    /**
     * Reuses nid, so entityId and nid always hold the same value.
     */
    override val entityId: Int
        get() = nid
}
