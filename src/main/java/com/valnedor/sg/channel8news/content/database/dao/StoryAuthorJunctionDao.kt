/*
 * Declares deletes of story-author links by story id or by author id, on top of BaseDao's batch
 * writes. Ids are matched with SQL LIKE, so % and _ in an id act as wildcards.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorJunction

@Dao
public interface StoryAuthorJunctionDao : BaseDao<StoryAuthorJunction> {
  @Query(value = """DELETE FROM story_author WHERE story_id LIKE :storyId""")
  public suspend fun deleteByStoryId(storyId: String)

  @Query(value = """DELETE FROM story_author 
        WHERE author_id LIKE :authorId""")
  public suspend fun deleteByAuthorId(authorId: String)
}
