package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.BundleEntity

@Dao
interface BundleDao:BaseDao<BundleEntity> {
    /**
     * Keeps bundles whose uuid appears as a component_bundle bundle_id. Any NULL bundle_id makes
     * NOT IN delete nothing.
     */
    @Query("DELETE FROM bundle WHERE uuid NOT IN (SELECT DISTINCT bundle_id FROM component_bundle)")
    fun deleteUnused()

    @Query("DELETE FROM bundle")
    suspend fun deleteAll()

}
