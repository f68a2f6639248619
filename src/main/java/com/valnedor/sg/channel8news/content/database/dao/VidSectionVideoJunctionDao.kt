package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.VidSectionVideoJunction

@Dao
interface VidSectionVideoJunctionDao : BaseDao<VidSectionVideoJunction> {

    @Query("DELETE FROM vid_section_video WHERE section_id LIKE :sectionId")
    suspend fun deleteBySection(sectionId: String)

    @Query("DELETE FROM vid_section_video")
    suspend fun deleteAll()
}
