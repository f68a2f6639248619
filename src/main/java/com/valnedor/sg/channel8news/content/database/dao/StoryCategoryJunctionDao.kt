package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.StoryCategoryJunction

@Dao
public interface StoryCategoryJunctionDao : BaseDao<StoryCategoryJunction> {
  @Query(value = """DELETE FROM story_category WHERE story_id LIKE :storyId""")
  public suspend fun deleteByStoryId(storyId: String)

  @Query(value = """DELETE FROM story_category 
        WHERE category_id LIKE :categoryId""")
  public suspend fun deleteByCategoryId(categoryId: String)

  /**
   * deletes any story category records that are linked to
   * a non-existing story.
   */
  @Query(value = """DELETE FROM story_category
        WHERE story_id NOT IN (SELECT id FROM story)""")
  /**
   * Removes links whose story row is gone; if the story table is empty, every link is removed. A
   * link whose category has no row stays: a listing's stories are read by category_id alone.
   */
  public fun deleteUnused()
}
