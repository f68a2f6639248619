/*
 * Maps paragraph--live_stream resources to a ParagraphDocument with just the uuid as id, skipping
 * unknown attributes.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--live_stream")
class ParagraphLiveStream(val uuid: String?) : ParagraphDocument(uuid)
