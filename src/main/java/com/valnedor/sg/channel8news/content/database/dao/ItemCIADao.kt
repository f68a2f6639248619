package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.ItemCIAEntity

@Suppress("ktlint")
@Dao
public interface ItemCIADao : BaseDao<ItemCIAEntity>  {
  /**
   * Keeps only cia_item rows whose id appears as item_id in component_hot_topic and deletes every
   * other row.
   */
  @Query(value = "DELETE FROM cia_item \n        WHERE id NOT IN \n        (SELECT DISTINCT item_id FROM component_hot_topic)")
  public fun deleteUnused()

  @Query(value = "DELETE FROM cia_item")
  public suspend fun deleteAll()
}
