/*
 * Video content backed by a video URL. It extends BasicVideoContent, and its thumbnail,
 * attribution and expiry fields are all passed in through the constructor.
 */
package com.valnedor.sg.channel8news.domain.model

class VimeoContent(override val imageDerivatives: ImageDerivatives,
                   override val defaultThumbnail: String,
                   override val attribution: Attribution,
                   override val isExpired: Boolean,
                   val videoUrl: String) : BasicVideoContent()
