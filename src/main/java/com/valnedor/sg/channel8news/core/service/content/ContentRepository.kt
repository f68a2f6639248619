package com.valnedor.sg.channel8news.core.service.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.data.content.cms.source.remote.model.InhouseDocument
import com.valnedor.sg.channel8news.domain.model.Result

/** The CMS's in-house documents (the apps' settings), read by id with Jackson. */
class ContentRepository(private val cms: CmsSource) {
    private val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    fun getDocument(id: String): LiveData<Event<Result<InhouseDocument>>> =
        cms.result { mapper.readValue(cms.body("inhouse/$id"), InhouseDocument::class.java) }.map { Event(it) }
}
