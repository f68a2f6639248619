/*
 * Maps a media--facebook JSON:API resource to its uuid, which also goes to SocialPostDocument, and
 * the post URL read from field_media_mc_facebook.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("media--facebook")
data class MediaFacebookDocument(
    val uuid: String?,

    @JsonProperty("field_media_mc_facebook") val facebookPostUrl: String?
) : SocialPostDocument(uuid)
