/*
 * Lists the kinds of video a video event can describe.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

enum class VideoType {
    EMBEDDED_VIDEO,
    LIVE_STREAM_RECURRING,
    LIVE_STREAM_SPECIAL_REPORT,
    CA_PROGRAM_EPISODE,
    CA_PROGRAM_CLIP,
    SHORT_VIDEO
}
