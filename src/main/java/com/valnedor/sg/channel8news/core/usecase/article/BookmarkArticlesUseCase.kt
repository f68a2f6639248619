package com.valnedor.sg.channel8news.core.usecase.article

import com.valnedor.sg.channel8news.core.usecase.user.UserRepository
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticle
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.Mixable

/** The articles that the user bookmarked, newest first. */
class BookmarkArticlesUseCase(private val cms: CmsSource, private val userRepository: UserRepository) {
    fun execute() = cms.result<List<Mixable>> {
        val nids = userRepository.ids(UserRepository.BOOKMARKS)
        if (nids.isEmpty()) emptyList()
        else cms.resources("node/article", 0, nids.size, CmsSource.anyOf("nids", "nid", nids))
            .map { CmsArticle.mixable(it).apply { isBookmarked = true } }
    }
}
