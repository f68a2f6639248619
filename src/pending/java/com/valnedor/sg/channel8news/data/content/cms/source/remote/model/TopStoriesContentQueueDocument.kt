package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * Both id and items are nullable, so callers must handle a missing item list as well as an empty
 * one.
 */
@g_2("entity_subqueue--homepage_top_stories")
@JsonIgnoreProperties(ignoreUnknown = true)
data class TopStoriesContentQueueDocument(
    @a

    val id: String?,

    @d_2("items")
    val items: List<NodeDocument>?
)
