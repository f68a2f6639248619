/*
 * Describes a content item that pairs display fields with its source widget item; through
 * Bookmarkable, implementers must still supply entityId and isBookmarked.
 */
package com.valnedor.sg.channel8news.domain.model

import com.altetra.cxensesdk.model.WidgetItem

/**
 * Bookmarkable content item backed by a Altetra [WidgetItem].
 */
interface AltetraContent : Bookmarkable {

    val title : String
    val cover: ImageDerivatives
    val categorySummary: CategorySummary
    val lastUpdated : Long
    val publishedTime:Long
    val click_url :String
    val widgetItem:WidgetItem
    val nid:Int
    override val path: String
    override val uuid: String
}
