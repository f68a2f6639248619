package com.valnedor.sg.channel8news.core.usecase.user

/** The ids of what the user follows. */
class TagFollowIdsUseCase(private val userRepository: UserRepository) {
    fun execute() = userRepository.idsResult(UserRepository.FOLLOWS)
}
