package com.valnedor.sg.channel8news.core.usecase.user

import com.valnedor.sg.channel8news.domain.model.Bookmarkable

/** Bookmarks the item: its id joins the user's bookmarks and it shows as bookmarked. */
class BookmarkUseCase(private val userRepository: UserRepository) {
    fun execute(item: Bookmarkable) {
        userRepository.add(UserRepository.BOOKMARKS, item.entityId)
        item.isBookmarked = true
    }
}
