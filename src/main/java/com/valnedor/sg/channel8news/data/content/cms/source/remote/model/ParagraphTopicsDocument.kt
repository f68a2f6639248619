/*
 * Recognises paragraph--topics resources and ignores every other attribute, so only the uuid
 * passed to ParagraphDocument is kept.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--topics")
class ParagraphTopicsDocument(
    val uuid: String?
) : ParagraphDocument(uuid)
