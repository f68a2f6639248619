/*
 * Holds a formatted text field's raw value, format name and processed output.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class RichText(
    val value: String?,
    val format: String?,
    val processed: String?
)
