/*
 * Wraps a paragraph--social_post resource whose only content is a SocialPostDocument resolved from
 * the field_social_post relationship, and passes uuid to ParagraphDocument.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--social_post")
data class ParagraphSocialPostDocument(
    val uuid: String?,
    @field:Relationship("field_social_post")
    val socialPost: SocialPostDocument?
) : ParagraphDocument(uuid)
