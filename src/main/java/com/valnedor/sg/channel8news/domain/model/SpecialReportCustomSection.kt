/*
 * Section whose title and content list both come from the caller.
 */
package com.valnedor.sg.channel8news.domain.model

class SpecialReportCustomSection(
        override val sectionTitle: String,
        val content: List<Content>
) : SpecialReportSection
