/*
 * Maps paragraph--curated_stories resources to a ParagraphDocument that keeps only its uuid; other
 * attributes are ignored when parsing.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--curated_stories")
class ParagraphCuratedStoriesDocument(val uuid: String?) : ParagraphDocument(uuid)
