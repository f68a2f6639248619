/*
 * Maps a JSON:API entity_subqueue--hero_slider resource to its id and the NodeDocument list in its
 * items relationship.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Unrecognised attributes are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("entity_subqueue--hero_slider")
data class HeroSliderContentQueueDocument(
        @Id val id: String?,
        @Relationship("items") val items: List<NodeDocument>?
)
