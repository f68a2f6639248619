/*
 * Reads a featured-videos subqueue whose items relationship lists node resources that may be of
 * different types.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("entity_subqueue--featured_videos")
data class FeaturedVideosQueueDocument (
        @Id
        val id: String?,
        @Relationship("items")
        val items: List<NodeDocument>?
)
