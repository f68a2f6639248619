/*
 * Details page event adding identity, title, section and publish time.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

interface DetailsPageEvent: PageEvent {
    val nid: Int
    val id: String?
    val title: String?
    val sectionName: String?
    val publishedTime: Long
}
