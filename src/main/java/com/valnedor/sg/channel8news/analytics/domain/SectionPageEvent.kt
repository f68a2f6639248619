/*
 * Page event that also carries a non-null sectionTitle naming its section.
 */
package com.valnedor.sg.channel8news.analytics.domain

interface SectionPageEvent : PageEvent {
    val sectionTitle: String
}
