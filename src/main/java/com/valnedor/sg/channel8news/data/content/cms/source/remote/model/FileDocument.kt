/*
 * Maps a JSON:API resource of type file--file to its id and its meta block, which FileMeta reads
 * for derivatives.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Meta
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("file--file")
data class FileDocument(
        @Id val id: String?,
        @Meta val meta: FileMeta?
)
