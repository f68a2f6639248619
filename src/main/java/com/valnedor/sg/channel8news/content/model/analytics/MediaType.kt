/*
 * Media type strings: the first three are lowercase and the last three are capitalised.
 */
package com.valnedor.sg.channel8news.content.model.analytics

object MediaType {
    const val AOD = "aod"
    const val LIVE = "live"
    const val VOD = "vod"
    const val PODCAST = "Podcast"
    const val VIDEO = "Video"
    const val PHOTO = "Photo"

}
