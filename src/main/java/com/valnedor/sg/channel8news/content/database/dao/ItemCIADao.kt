package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.ItemCIAEntity

@Suppress("ktlint")
@Dao
public interface ItemCIADao : BaseDao<ItemCIAEntity>  {
  /**
   * Keeps only itemcia rows whose content_id appears as itemcia_id in ciaobjectdata_itemcia and
   * deletes every other row.
   */
  @Query(value = "DELETE FROM itemcia \n        WHERE content_id NOT IN\n        (SELECT DISTINCT itemcia_id FROM ciaobjectdata_itemcia)")
  public fun deleteUnused()

  @Query(value = "DELETE FROM itemcia")
  public suspend fun deleteAll()
}
