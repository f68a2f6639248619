package com.valnedor.sg.channel8news.core.usecase.article

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The images of the ids given (a gallery's page). */
class ImagesUseCase(private val cms: CmsSource) {
    fun execute(ids: List<String>) = cms.result {
        if (ids.isEmpty()) emptyList()
        else cms.resources("media/image", 0, ids.size, CmsSource.anyOf("ids", "id", ids)).map(CmsMedia(cms)::imageContent)
    }
}
