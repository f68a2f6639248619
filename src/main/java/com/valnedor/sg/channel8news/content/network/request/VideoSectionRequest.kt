/*
 * Groups the three values identifying a video section; categoryVideo may be omitted.
 */
package com.valnedor.sg.channel8news.content.network.request

data class VideoSectionRequest(
    val generateSectionId: String,
    val categoryType: String,
    val categoryVideo: String = ""
)
