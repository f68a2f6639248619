/*
 * Galleries section with only a fixed title and no content field.
 */
package com.valnedor.sg.channel8news.domain.model

class SpecialReportGalleriesSection : SpecialReportSection {

    override val sectionTitle: String
        get() = "相册"

}
