/*
 * Maps a paragraph--video resource to a MediaVideoDocument resolved through its field_video
 * relationship, passing uuid to ParagraphDocument like the other paragraph subclasses.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--video")
data class ParagraphVideoDocument(
    val uuid: String?,
    @field:Relationship("field_video")
    val video: MediaVideoDocument?
) : ParagraphDocument(uuid)
