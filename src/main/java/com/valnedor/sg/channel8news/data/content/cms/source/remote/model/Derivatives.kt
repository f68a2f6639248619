/*
 * Carries image derivative strings, one per size or aspect name, each null when absent.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown derivative keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Derivatives(
    val box: String?,
    val thumbnail: String?,
    val wide: String?,
    val fullwidth16x9: String?,
    val preview16x9: String?,
    val thumbnail16x9: String?
)
