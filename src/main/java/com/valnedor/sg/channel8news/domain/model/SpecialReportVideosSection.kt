/*
 * Videos section with only a fixed title and no content field.
 */
package com.valnedor.sg.channel8news.domain.model

class SpecialReportVideosSection : SpecialReportSection {

    override val sectionTitle: String
        get() = "视频"

}
