package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.MenuEntity
import kotlinx.coroutines.flow.Flow as bq3

/**
 * Inserts and updates come from BaseDao; the queries here read and clear menu only.
 */
@Dao
interface MenuDao : BaseDao<MenuEntity> {

    /**
     * Get homepage menu items that are enabled,
     * ordered by weight ascending
     */
    @Query("""
        SELECT * FROM menu 
        WHERE enabled = 1 
        ORDER BY weight ASC
    """)
    /**
     * Returns only rows with enabled = 1; the menu table holds the home menu alone. Rows that
     * share a weight come back in no fixed order among themselves.
     */
    fun getHomeEnabledMenuItems(): bq3<List<MenuEntity>>

    @Query("DELETE FROM menu WHERE uuid NOT IN (SELECT DISTINCT uuid FROM landing)")
    fun deleteUnused()

    /**
     * Delete all menu items
     */
    @Query("DELETE FROM menu")
    suspend fun deleteAll()

    /**
     * Get menu item by uuid
     */
    @Query("SELECT * FROM menu WHERE uuid = :uuid")
    fun getMenuItemById(uuid: String): MenuEntity?
}
