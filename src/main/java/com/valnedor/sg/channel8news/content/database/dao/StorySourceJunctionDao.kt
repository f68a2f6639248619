/*
 * Declares the deletes for story_source_junction on top of the insert and update that come from
 * BaseDao. Room runs each query as written in its annotation.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.StorySourceJunction

@Dao
interface StorySourceJunctionDao: BaseDao<StorySourceJunction> {

    @Query(
        "DELETE FROM story_source_junction WHERE story_id \n " +
                "       NOT IN (SELECT DISTINCT id FROM story)"
    )
    /**
     * Not suspend, so the caller's thread waits while the orphaned links are removed.
     */
    fun deleteUnused()

    @Query("DELETE FROM story_source_junction WHERE story_id IN (:storyId)")
    suspend fun deleteByStoryId(storyId: String)
}
