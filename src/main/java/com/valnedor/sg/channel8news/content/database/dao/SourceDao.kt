package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity

@Dao
interface SourceDao: BaseDao<SourceEntity> {
    /**
     * Deletes sources that no story_source_junction row references through source_id.
     */
    @Query("DELETE FROM source WHERE id NOT IN (SELECT DISTINCT source_id FROM story_source_junction)")
    suspend fun deleteUnused()
}
