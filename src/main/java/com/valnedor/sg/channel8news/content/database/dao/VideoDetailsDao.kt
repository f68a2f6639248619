package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.VideoDetailsEntity

@Dao
interface VideoDetailsDao : BaseDao<VideoDetailsEntity> {

    /**
     * Deletes rows for one section and category whose uuid no vid_section_video row links.
     */
    @Query("DELETE FROM video_II WHERE uuid NOT IN (SELECT DISTINCT video_id FROM vid_section_video) AND sectionId =:category AND category =:videoCategory")
    fun deleteAllByCategory(category: String, videoCategory: String)

}
