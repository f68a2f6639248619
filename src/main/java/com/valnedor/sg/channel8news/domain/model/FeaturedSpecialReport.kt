/*
 * Features a special report, taking the id from its uuid and the image from its cover.
 */
package com.valnedor.sg.channel8news.domain.model

class FeaturedSpecialReport(val specialReport: SpecialReport): FeaturedImageContent, SpecialReport by specialReport {
    override val id: String
        get() = specialReport.uuid

    override val imageCover: ImageContent
        get() = specialReport.cover
}
