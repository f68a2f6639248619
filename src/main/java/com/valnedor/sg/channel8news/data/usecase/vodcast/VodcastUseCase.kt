package com.valnedor.sg.channel8news.data.usecase.vodcast

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.Vodcast

/** The vodcast whose id or path is the key. */
class VodcastUseCase(private val cms: CmsSource) {
    fun execute(key: String) = cms.result<Vodcast> {
        CmsMedia(cms).run { vodcast(find("node/vodcast", key)) } ?: throw java.io.IOException("vodcast $key has no video")
    }
}
