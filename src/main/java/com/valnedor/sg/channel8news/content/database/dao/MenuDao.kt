package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.MenuEntity
import kotlinx.coroutines.flow.Flow as bq3

/**
 * Inserts and updates come from BaseDao; the queries here read and clear menu_items only.
 */
@Dao
interface MenuDao : BaseDao<MenuEntity> {

    /**
     * Get homepage menu items that are enabled,
     * ordered by order_sequence ascending
     */
    @Query("""
        SELECT * FROM menu_items 
        WHERE screen = 'home' AND is_enabled = 1 
        ORDER BY order_sequence ASC
    """)
    /**
     * Returns only 'home' rows with is_enabled = 1. Rows that share an order_sequence come back in
     * no fixed order among themselves.
     */
    fun getHomeEnabledMenuItems(): bq3<List<MenuEntity>>

    @Query("DELETE FROM menu_items")
    fun deleteUnused()

    /**
     * Delete all menu items
     */
    @Query("DELETE FROM menu_items")
    suspend fun deleteAll()

    /**
     * Get menu item by uuid
     */
    @Query("SELECT * FROM menu_items WHERE uuid = :uuid")
    fun getMenuItemById(uuid: String): MenuEntity?
}
