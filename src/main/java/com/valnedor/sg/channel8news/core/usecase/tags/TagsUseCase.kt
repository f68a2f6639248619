/*
 * Loads the tags whose tids are stored under the user's FOLLOWS key, through CmsTags.ofTids. Each
 * returned tag is marked as followed before the list is handed back.
 */
package com.valnedor.sg.channel8news.core.usecase.tags

import com.valnedor.sg.channel8news.core.usecase.user.UserRepository
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsTags
import com.valnedor.sg.channel8news.domain.model.Tag

/** The tags the user follows. */
class TagsUseCase(private val cms: CmsSource, private val userRepository: UserRepository) {
    fun execute() = cms.result<List<Tag>> {
        CmsTags(cms).ofTids(userRepository.ids(UserRepository.FOLLOWS)).onEach { it.isFollowed = true }
    }
}
