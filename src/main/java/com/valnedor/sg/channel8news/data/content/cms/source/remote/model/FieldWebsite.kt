/*
 * Holds a link's uri, title and untyped options list; unknown keys are ignored.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class FieldWebsite(
        val uri: String?,
        val title: String?,
        val options: List<Any>?
)
