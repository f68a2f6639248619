/*
 * Image content holding derivatives, attribution and an expiry flag.
 */
package com.valnedor.sg.channel8news.domain.model

class ImageContent(
    val imageDerivatives: ImageDerivatives,
    val attribution: Attribution,
    val isExpired: Boolean
) : Content
