/*
 * Binds the rb_video subqueue, which has the same shape as the special-report queue: an id plus
 * items resolved as NodeDocument entries.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("entity_subqueue--rb_video")
data class RhythmBreakerVideoContentQueueDocument(
    @Id
    val id: String?,
    @Relationship("items")
    val items: List<NodeDocument>?
)
