package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.VidSectionEntity

import unnamed.Flow2

interface VidSectionDao: BaseDao<VidSectionEntity> {

    /**
     * Takes a list of ids yet emits a single nullable section.
     */
    fun getSectionById(id: List<String>): Flow2<VidSectionEntity?>

    suspend fun deleteAll()
}
