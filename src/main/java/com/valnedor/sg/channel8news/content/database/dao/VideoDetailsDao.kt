package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.VideoDetailsEntity

@Dao
interface VideoDetailsDao : BaseDao<VideoDetailsEntity> {

    /**
     * Deletes the rows of one category and video category; vid_section_video links the video
     * table, not these rows.
     */
    @Query("DELETE FROM video_details WHERE category =:category AND video_category =:videoCategory")
    fun deleteAllByCategory(category: String, videoCategory: String)

}
