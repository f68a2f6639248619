/*
 * Declares the DAO for video-to-hero-media link rows, with inherited insert and update plus a bulk
 * delete by video ids.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.VideoHeroMediaJunction

@Dao
interface VideoHeroMediaJunctionDao : BaseDao<VideoHeroMediaJunction> {
    @Query("DELETE FROM video_hero_media_junction WHERE video_id IN (:videoId)")
    suspend fun deleteByVideoId(videoId: List<String>)
}
