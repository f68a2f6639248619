package com.valnedor.sg.channel8news.core.usecase.ads

import com.valnedor.sg.channel8news.domain.model.AdPlacement
import com.valnedor.sg.channel8news.domain.model.AdRequest
import com.valnedor.sg.channel8news.domain.model.AdType
import com.valnedor.sg.channel8news.domain.model.Advertisement
import com.valnedor.sg.channel8news.domain.model.ImuAdvertisement
import com.valnedor.sg.channel8news.domain.model.LeaderboardAdvertisement
import java.util.UUID

/**
 * The advertisement of a request: an IMU or leaderboard whose ad unit is named by its placement,
 * e.g. "/news/world/imu_2" for the second IMU of a details page in news/world.
 */
class AdUseCase {
    fun execute(request: AdRequest): Advertisement {
        val placement = request.adPlacement
        val names = when (placement) {
            is AdPlacement.HomePage -> listOf("home", placement.homePageAdPlacementType?.name?.lowercase())
            is AdPlacement.SectionPage -> listOf(placement.sectionTitle)
            is AdPlacement.SubSectionPage -> listOf(placement.sectionTitle, placement.subSectionTitle)
            is AdPlacement.DetailsPage -> listOf(placement.sectionTitle, placement.subSectionTitle, placement.detailsType)
            null -> emptyList()
        }
        val kind = if (request.adType == AdType.LEADERBOARD) "leaderboard" else "imu"
        val adUnitId = (names.filterNotNull() + "${kind}_${placement?.index ?: 1}").joinToString("/", "/")
        val uuid = UUID.randomUUID().toString()
        return if (request.adType == AdType.LEADERBOARD) LeaderboardAdvertisement(uuid, adUnitId) else ImuAdvertisement(uuid, adUnitId)
    }
}
