/*
 * Kinds of video an event can report, stored in VideoEvent.type.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

enum class VideoType {
    EMBEDDED_VIDEO,
    LIVE_STREAM_RECURRING,
    LIVE_STREAM_SPECIAL_REPORT,
    /**
     * Program episodes
     */
    CA_PROGRAM_EPISODE,
    /**
     * Program clips
     */
    CA_PROGRAM_CLIP
}
