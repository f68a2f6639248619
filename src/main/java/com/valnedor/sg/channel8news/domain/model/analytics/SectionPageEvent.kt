/*
 * Page event contract that adds the title of the section viewed.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

interface SectionPageEvent : PageEvent {
    val sectionTitle: String
}
