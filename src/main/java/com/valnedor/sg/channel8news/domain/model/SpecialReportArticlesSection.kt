/*
 * Articles section with no content field of its own, only a fixed title.
 */
package com.valnedor.sg.channel8news.domain.model

class SpecialReportArticlesSection : SpecialReportSection {

    override val sectionTitle: String
        get() = " 相关报道"

}
