package com.valnedor.sg.channel8news.core.usecase.user

import com.valnedor.sg.channel8news.domain.model.Followable

/** Takes the item out of the user's follows of its kind. */
class UnfollowUseCase(private val userRepository: UserRepository) {
    fun execute(item: Followable) {
        userRepository.remove(UserRepository.followsOf(item), item.entityId)
        item.isFollowed = false
    }

    operator fun invoke(item: Followable) = execute(item)
}
