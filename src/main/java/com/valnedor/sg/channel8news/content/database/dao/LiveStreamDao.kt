/*
 * Room DAO for live_stream rows, adding two cleanup deletes to BaseDao's insert and update.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity

@Dao
interface LiveStreamDao : BaseDao<LiveStreamEntity> {

    /**
     * Keeps only streams whose mid appears as a live_stream_id in component_live_stream, so
     * removing links first makes more rows go.
     */
    @Query("""DELETE FROM live_stream
        WHERE mid NOT IN
        (SELECT DISTINCT live_stream_id FROM component_live_stream)""")
    fun deleteUnused(): Unit

    /**
     * Empties the whole live_stream table, with no filter.
     */
    @Query("DELETE FROM live_stream")
    suspend fun deleteAll()

}
