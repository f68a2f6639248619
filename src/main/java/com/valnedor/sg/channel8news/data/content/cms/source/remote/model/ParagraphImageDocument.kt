/*
 * Maps paragraph--image resources to a ParagraphDocument whose id is the uuid. The field_image
 * relationship resolves into a nullable MediaImageDocument, and unknown attributes are ignored.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--image")
data class ParagraphImageDocument(
        val uuid: String?,

        @Relationship("field_image")
        val image: MediaImageDocument?

) : ParagraphDocument(uuid)
