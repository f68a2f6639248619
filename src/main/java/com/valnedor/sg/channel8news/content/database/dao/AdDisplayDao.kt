package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.AdDisplayEntity

/**
 * AdDisplayDao
 * @description Define all the apis to perform DB operations related to adDisplay table
 */
@Dao
interface AdDisplayDao : BaseDao<AdDisplayEntity> {

  /**
   * Queries related apis
   */
  @Query("""
        DELETE FROM adDisplay 
        WHERE id NOT IN 
        (SELECT DISTINCT ad_display_id FROM component_ad_display)""")
  /**
   * Deletes every ad display that no row in component_ad_display points to. This is blocking, so
   * call it off the main thread.
   */
  fun deleteUnused()

  /**
   * Clears the whole table, whether or not component_ad_display still refers to its rows.
   */
  @Query("DELETE FROM adDisplay")
  suspend fun deleteAll()
}
