/*
 * Groups featured contents under an id given by the caller, tagged with a page position value.
 */
package com.valnedor.sg.channel8news.domain.model

data class SpecialReportsMixable(
        override val id: String,
        val specialReports: List<FeaturedContent>,
        val position: SpecialReportsMixablePosition
) : Mixable(id)
