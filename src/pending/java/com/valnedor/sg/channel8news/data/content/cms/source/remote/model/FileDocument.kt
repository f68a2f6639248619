package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.c
import com.github.jasminb.jsonapi.p.g_2

/**
 * Every field is nullable, so callers must handle a missing id or meta.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@g_2("file--file")
data class FileDocument(
        @a val id: String?,
        @c val meta: FileMeta?
)
