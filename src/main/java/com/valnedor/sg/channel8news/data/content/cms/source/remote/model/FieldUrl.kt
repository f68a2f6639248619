/*
 * Holds one nullable uri from JSON, skipping any unknown keys.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class FieldUrl(
        val uri: String?
)
