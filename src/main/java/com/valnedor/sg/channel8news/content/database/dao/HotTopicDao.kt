/*
 * Declares the Room queries for hot_topic beyond the shared BaseDao insert and update methods.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.HotTopicEntity

@Suppress("ktlint")
@Dao
public interface HotTopicDao : BaseDao<HotTopicEntity>  {
  // Removes hot topics no longer referenced by any component
  @Query(value = "DELETE FROM hot_topic \n        WHERE uuid NOT IN \n        (SELECT DISTINCT hot_topic_uuid FROM component_hot_topic)")
  public fun deleteUnused()

  /**
   * Clears every hot topic, whether referenced or not, and suspends instead of blocking.
   */
  @Query(value = "DELETE FROM hot_topic")
  public suspend fun deleteAll()
}
