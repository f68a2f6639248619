/*
 * Maps paragraph--file resources to a ParagraphDocument carrying just the uuid as id; unknown
 * attributes are skipped.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--file")
class ParagraphFilesDocument(val uuid: String?) : ParagraphDocument(uuid)
