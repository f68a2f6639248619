package com.valnedor.sg.channel8news.core.usecase.altetra

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsAltetraContent
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The content recommended beside the article at a web address: the newest other articles. */
class AltetraContentUseCase(private val cms: CmsSource) {
    fun execute(webUrl: String) = cms.result {
        CmsAltetraContent(cms).list(emptyMap()).filter { it.path.isEmpty() || !webUrl.endsWith(it.path) }
    }
}
