/*
 * Maps paragraph--gallery resources to a ParagraphDocument whose id is the uuid. The field_gallery
 * relationship resolves into a nullable GalleryDocument, and unknown attributes are ignored.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--gallery")
data class ParagraphGalleryDocument(
        val uuid: String?,

        @Relationship("field_gallery")
        val gallery: GalleryDocument?

) : ParagraphDocument(uuid)
