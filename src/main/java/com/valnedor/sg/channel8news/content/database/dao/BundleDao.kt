package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.BundleEntity

@Dao
interface BundleDao:BaseDao<BundleEntity> {
    /**
     * Keeps bundles whose uuid appears as a content type. Any NULL type makes NOT IN delete
     * nothing.
     */
    @Query("DELETE FROM bundle WHERE uuid NOT IN (SELECT DISTINCT(type) FROM content)")
    fun deleteUnused()

    @Query("DELETE FROM bundle")
    suspend fun deleteAll()

}
