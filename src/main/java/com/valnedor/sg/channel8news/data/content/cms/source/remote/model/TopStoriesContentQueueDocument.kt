/*
 * Represents the homepage top-stories subqueue, whose items relationship the converter fills with
 * NodeDocument resources.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type("entity_subqueue--homepage_top_stories")
@JsonIgnoreProperties(ignoreUnknown = true)
data class TopStoriesContentQueueDocument(
    @Id

    val id: String?,

    @Relationship("items")
    val items: List<NodeDocument>?
)
