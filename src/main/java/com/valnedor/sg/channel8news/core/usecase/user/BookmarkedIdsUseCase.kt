package com.valnedor.sg.channel8news.core.usecase.user

/** The ids of the user's bookmarks. */
class BookmarkedIdsUseCase(private val userRepository: UserRepository) {
    fun execute() = userRepository.idsResult(UserRepository.BOOKMARKS)
}
