/*
 * Pairs a special report with highlighted articles, is keyed by the report's uuid, and delegates
 * SpecialReport members to the report.
 */
package com.valnedor.sg.channel8news.domain.model

data class SpecialReportMixable(
        val specialReport: SpecialReport,
        val highlightedImageArticles: List<ImageCoverArticle>,
        val highlightedVideoArticles: List<VideoCoverArticle>
) : Mixable(specialReport.uuid), SpecialReport by specialReport
