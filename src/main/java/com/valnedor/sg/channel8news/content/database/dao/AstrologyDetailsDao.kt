/*
 * Declares a reactive lookup by term_uuid and two deletes for the astrology_details table.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.AstrologyDetailsEntity
import kotlinx.coroutines.flow.Flow as Flow2

@Dao
interface AstrologyDetailsDao : BaseDao<AstrologyDetailsEntity> {
    /**
     * Each list entry becomes its own bound parameter; an empty list matches no rows.
     */
    @Query("SELECT * FROM astrology_details WHERE term_uuid IN (:ids)")
    fun getAstrologyById(ids: List<String>): Flow2<List<AstrologyDetailsEntity>>

    @Query("DELETE FROM astrology_details")
    fun deleteAll()

    @Query("DELETE FROM astrology_details WHERE term_uuid = :id")
    fun deleteAllById(id: String)
}
