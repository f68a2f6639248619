/*
 * Declares reads and a full clear for the astrology table, with inserts and updates inherited from
 * BaseDao.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.AstrologyEntity
import kotlinx.coroutines.flow.Flow as Flow2

@Dao
interface AstrologyDao : BaseDao<AstrologyEntity> {
    /**
     * Matches with LIKE, not equality.
     */
    @Query("SELECT * FROM astrology WHERE parent_term LIKE :type")
    fun getAstrologyByType(type: String): Flow2<List<AstrologyEntity>>

    @Query("DELETE FROM astrology")
    fun deleteAll()
}
