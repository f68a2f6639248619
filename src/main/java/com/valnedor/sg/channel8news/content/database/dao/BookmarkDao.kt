/*
 * Reads every bookmark as a Flow and clears the whole table; inserts and updates come from
 * `BaseDao`.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.valnedor.sg.channel8news.content.database.entities.BookmarkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao : BaseDao<BookmarkEntity> {
    @Transaction
    @Query("SELECT * FROM bookmark")
    fun getAll(): Flow<List<BookmarkEntity>>

    /**
     * This removes every bookmark row, with no filter.
     */
    @Query("DELETE FROM bookmark")
    suspend fun deleteAll()
}
