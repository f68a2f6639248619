/*
 * Declares Room access to the tts_playlist table: a blocking delete by source_type and a Flow of
 * all rows that re-emits after each change.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.valnedor.sg.channel8news.content.database.entities.TtsPlaylistEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TtsPlaylistDao: BaseDao<TtsPlaylistEntity> {
    /**
     * This method is not suspend, so it blocks the calling thread, and source must equal
     * source_type exactly.
     */
    @Query("DELETE FROM tts_playlist WHERE source_type = :source")
    fun deleteAllBySourceName(source: String)

    @Query("SELECT * FROM tts_playlist")
    fun getAll(): Flow<List<TtsPlaylistEntity>>
}
