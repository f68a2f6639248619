/*
 * Video content carrying images, attribution, expiry, ids, a duration and an MP4 URL, and
 * rendering that duration as clock text.
 */
package com.valnedor.sg.channel8news.domain.model

class OoyalaContent(override val imageDerivatives: ImageDerivatives,
                    override val defaultThumbnail: String,
                    override val attribution: Attribution,
                    override val isExpired: Boolean,
                    val videoId: String,
                    val mediaId: Int,
                    val duration: Long,
                    val videoMp4Url: String) : BasicVideoContent() {

    /**
     * Reads duration as seconds: 3725 gives 1:02:05, 65 gives 01:05, and zero or less gives 00:00.
     */
    fun getDurationAsString(): String {
        val duration = this.duration
        if (duration > 0) {
            val seconds = duration % 60
            val minutes = duration / 60 % 60
            // Hours wrap at 24, so 90000 shows 1:00:00.
            val hours = duration / 3600 % 24
            return if (hours > 0) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        } else {
            return "00:00"
        }
    }
}
