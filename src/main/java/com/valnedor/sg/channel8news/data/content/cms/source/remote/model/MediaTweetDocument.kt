/*
 * Maps media--tweet resources to a SocialPostDocument with the uuid as id, reading the tweet link
 * from field_media_twitter.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("media--tweet")
data class MediaTweetDocument(
        val uuid: String?,
        @JsonProperty("field_media_twitter")
        val tweetUrl: String?
) : SocialPostDocument(uuid)
