/*
 * Models where an ad sits as a closed set of page kinds, each adding titles that locate it.
 */
package com.valnedor.sg.channel8news.domain.model

/**
 * Every subclass overrides index and passes it up, so reading it through AdPlacement gives the
 * subclass value.
 */
sealed class AdPlacement(open val index: Int?) {
    class HomePage(
        override val index: Int?,
        val homePageAdPlacementType: HomePageAdPlacementType?
    ) : AdPlacement(index)

    class SectionPage(override val index: Int?, val sectionTitle: String?) :
        AdPlacement(index)

    class SubSectionPage(
        override val index: Int?,
        val sectionTitle: String?,
        val subSectionTitle: String?
    ) : AdPlacement(index)

    class DetailsPage(
        override val index: Int?,
        val sectionTitle: String?,
        val subSectionTitle: String?,
        val detailsType: String?
    ) : AdPlacement(index)
}
