/*
 * Links one video id to one media id, with constants naming the table and its two columns.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class VideoHeroMediaJunction(
    val videoId: String,
    val mediaId: String,
) {
    companion object {
        const val TABLE_NAME = "video_hero_media_junction"
        const val COL_VIDEO_ID = "video_id"
        const val COL_MEDIA_ID = "media_id"
    }
}
