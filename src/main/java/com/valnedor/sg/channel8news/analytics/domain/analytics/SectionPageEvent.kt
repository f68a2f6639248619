/*
 * A page event that also names its section; implementers set sectionTitle as a constant.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

interface SectionPageEvent: PageEvent {
    val sectionTitle: String
}
