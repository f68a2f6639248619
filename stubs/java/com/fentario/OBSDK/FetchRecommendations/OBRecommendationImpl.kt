// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): a recommendation as read from the server.
package com.fentario.OBSDK.FetchRecommendations

import com.fentario.OBSDK.Entities.OBImageInfo
import com.fentario.OBSDK.Entities.OBRecommendation
import java.util.Date

/**
 * A recommendation as read from the server. [url] is the click-tracking link, [originalUrl] the
 * article itself.
 */
class OBRecommendationImpl(
    override val content: String?,
    @JvmField val url: String?,
    @JvmField val originalUrl: String?,
    override val sourceName: String?,
    override val advertiserName: String?,
    override val thumbnail: OBImageInfo?,
    override val publishDate: Date?,
    override val isPaid: Boolean,
    override val isVideo: Boolean,
) : OBRecommendation
