/*
 * Maps a media--instagram JSON:API resource to its uuid, which also goes to SocialPostDocument,
 * and the URL from field_media_instagram. Unknown attributes are ignored.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("media--instagram")
data class MediaInstagramDocument(
    val uuid: String?,

    @JsonProperty("field_media_instagram") val instagramUrl: String?
) : SocialPostDocument(uuid)
