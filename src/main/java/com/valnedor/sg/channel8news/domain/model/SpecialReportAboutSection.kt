/*
 * About section that lists its content items under a fixed Chinese title.
 */
package com.valnedor.sg.channel8news.domain.model

class SpecialReportAboutSection(
        val content: List<Content>
) : SpecialReportSection {

    override val sectionTitle: String
        get() = "关于"

}
