/*
 * Wraps the nullable derivatives found in a file resource's meta block.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class FileMeta(
        val derivatives: Derivatives?
)
