package com.valnedor.sg.channel8news.core.usecase.user

import com.valnedor.sg.channel8news.domain.model.Bookmarkable

/** Takes the item out of the user's bookmarks. */
class UnbookmarkUseCase(private val userRepository: UserRepository) {
    fun execute(item: Bookmarkable) {
        userRepository.remove(UserRepository.BOOKMARKS, item.entityId)
        item.isBookmarked = false
    }
}
