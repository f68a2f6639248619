package com.valnedor.sg.channel8news.core.usecase.user

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSpecialReports

/** The special reports the user follows. */
class SpecialReportsUseCase(private val cms: CmsSource, private val userRepository: UserRepository) {
    fun execute() = cms.result {
        CmsSpecialReports(cms).ofNids(userRepository.ids(UserRepository.SPECIAL_REPORT_FOLLOWS)).onEach { it.isFollowed = true }
    }
}

/** A special report is unfollowed as any Followable is, from the follows of special reports. */
typealias UnfollowSpecialReportUseCase = UnfollowUseCase
