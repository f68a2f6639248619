package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.VidSectionEntity
import com.valnedor.sg.channel8news.content.database.entities.VidSectionWithDetailsEntity

import kotlinx.coroutines.flow.Flow as Flow2

interface VidSectionDao: BaseDao<VidSectionEntity> {

    /**
     * The sections with these ids, each with its videos (through vid_section_video) and their
     * hero media.
     */
    fun getSectionById(id: List<String>): Flow2<List<VidSectionWithDetailsEntity>>

    suspend fun deleteAll()
}
