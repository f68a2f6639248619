package com.valnedor.sg.channel8news.core.usecase.user

import com.valnedor.sg.channel8news.domain.model.Followable
import com.valnedor.sg.channel8news.domain.model.SpecialReport

/** Takes the item out of the user's follows of its kind. */
class UnfollowUseCase(private val userRepository: UserRepository) {
    fun execute(item: Followable) {
        userRepository.remove(if (item is SpecialReport) UserRepository.SPECIAL_REPORT_FOLLOWS else UserRepository.FOLLOWS, item.entityId)
        item.isFollowed = false
    }

    operator fun invoke(item: Followable) = execute(item)
}
