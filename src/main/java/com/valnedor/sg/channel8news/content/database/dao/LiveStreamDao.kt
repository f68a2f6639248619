package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity

@Dao
interface LiveStreamDao : BaseDao<LiveStreamEntity> {

    fun deleteUnused(): Unit

    /**
     * Empties the whole livestream table, with no filter.
     */
    @Query("DELETE FROM livestream")
    suspend fun deleteAll()

}
