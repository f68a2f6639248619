/*
 * Video content with an optional video URL added to the BasicVideoContent fields.
 */
package com.valnedor.sg.channel8news.domain.model

class YoutubeContent(override val imageDerivatives: ImageDerivatives,
                     override val defaultThumbnail: String,
                     override val attribution: Attribution,
                     override val isExpired: Boolean,
                     val videoUrl: String?
) : BasicVideoContent()
