/*
 * Declares the special_report queries beyond BaseDao. The category filters use LIKE, so the
 * argument is a pattern in which % and _ act as wildcards and ASCII letters match regardless of
 * case.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.SpecialReportEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SpecialReportDao : BaseDao<SpecialReportEntity> {
    @Query("SELECT * FROM special_report WHERE category LIKE :category")
    fun getSpecialReportsByCategory(category: String): Flow<List<SpecialReportEntity>>

    @Query("DELETE FROM special_report WHERE category LIKE :category")
    fun deleteAllByCategory(category: String)

    @Query("SELECT * FROM special_report WHERE uuid IN (:specialReportUUIds)")
    fun getSpecialReportsByUUIds(specialReportUUIds: List<String>): Flow<List<SpecialReportEntity>>
}
