/*
 * Common type for special report sections; each implementation supplies its own title.
 */
package com.valnedor.sg.channel8news.domain.model

interface SpecialReportSection {
    val sectionTitle: String
}
