/*
 * Declares masthead cleanup: deleteUnused drops rows that no component_masthead entry points to,
 * and deleteAll empties the table; inserts and updates come from BaseDao.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.MastheadEntity

@Dao
interface MastheadDao : BaseDao<MastheadEntity> {
    
    @Query("""
        DELETE FROM masthead 
        WHERE id NOT IN 
        (SELECT DISTINCT masthead_id FROM component_masthead)
    """)
    fun deleteUnused()
    
    @Query("DELETE FROM masthead")
    suspend fun deleteAll()
}
