/*
 * Adds video-table deletes to BaseDao: one drops videos no vid_section_video row references, one
 * clears the table.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.VideoEntity

@Dao
interface VideoDao : BaseDao<VideoEntity> {

    @Query(
        """DELETE FROM video WHERE tid 
        NOT IN (SELECT DISTINCT video_id FROM vid_section_video)"""
    )
    suspend fun deleteUnused()


    @Query("DELETE FROM video")
    suspend fun deleteAll()

}
