/*
 * Room DAO for the story hero gallery junction table, adding deletes by story and for orphaned
 * rows to what BaseDao provides.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.StoryHeroGalleryJunction

@Dao
public interface StoryHeroGalleryJunctionDao : BaseDao<StoryHeroGalleryJunction> {
  @Query("Delete from story_hero_gallery_junction where story_id = :storyId")
  public suspend fun deleteByStoryId(storyId: String)

  /**
   * Removes rows whose story_id matches no story id.
   */
  @Query(
      """Delete from story_hero_gallery_junction where story_id NOT IN (select id from story)"""
  )
  public fun deleteUnused()
}
