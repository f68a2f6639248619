/*
 * Maps paragraph--audio resources to a ParagraphDocument holding only the uuid as id, ignoring
 * other attributes.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--audio")
class ParagraphAudio(val uuid: String?) : ParagraphDocument(uuid)
