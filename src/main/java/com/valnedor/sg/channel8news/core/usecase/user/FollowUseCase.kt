package com.valnedor.sg.channel8news.core.usecase.user

import com.valnedor.sg.channel8news.domain.model.Followable

/**
 * Follows the item: its id joins the user's follows of its kind (special reports' nids are kept apart
 * from the term ids) and it shows as followed.
 */
class FollowUseCase(private val userRepository: UserRepository) {
    fun execute(item: Followable) {
        userRepository.add(UserRepository.followsOf(item), item.entityId)
        item.isFollowed = true
    }

    operator fun invoke(item: Followable) = execute(item)
}
