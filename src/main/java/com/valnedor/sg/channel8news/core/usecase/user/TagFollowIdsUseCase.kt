package com.valnedor.sg.channel8news.core.usecase.user

/** The term ids of what the user follows (special reports are kept apart). */
class TagFollowIdsUseCase(private val userRepository: UserRepository) {
    fun execute() = userRepository.idsResult(UserRepository.FOLLOWS)
}
