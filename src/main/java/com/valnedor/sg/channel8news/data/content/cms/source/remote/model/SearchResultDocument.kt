package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/* ktlint-disable experimental:standard-property-order */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("search_result_item--content")
data class SearchResultDocument(
    @Id
    val id: String?,
    @Relationship("content")
    val content: ArticleDocument?
)
