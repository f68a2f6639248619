// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): a recommendation and a widget's response.
package com.fentario.OBSDK.Entities

import java.util.Date

/** Image of a recommendation. */
class OBImageInfo(val url: String?)

/** One recommended item, organic (the publisher's own content) or paid. */
interface OBRecommendation {
    val content: String?
    val sourceName: String?
    val advertiserName: String?
    val thumbnail: OBImageInfo?
    val publishDate: Date?
    val isPaid: Boolean
    val isVideo: Boolean
}

/** The recommendations of one widget request, in the order the server gave them. */
class OBRecommendationsResponse(recommendations: List<OBRecommendation>) {
    val all: ArrayList<OBRecommendation> = ArrayList(recommendations)
}
