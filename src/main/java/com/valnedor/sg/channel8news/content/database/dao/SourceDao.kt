package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity

@Dao
interface SourceDao: BaseDao<SourceEntity> {
    /**
     * Deletes sources that no category row references. If any category.source is NULL, NOT IN
     * matches nothing and no row is deleted.
     */
    @Query("DELETE FROM source WHERE id NOT IN (SELECT DISTINCT source FROM category)")
    suspend fun deleteUnused()
}
