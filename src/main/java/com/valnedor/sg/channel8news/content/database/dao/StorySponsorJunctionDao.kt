/*
 * Declares the deletes for story_sponsor_junction; its insert and update come from BaseDao, and
 * Room runs each query as written in its annotation.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.StorySponsorJunction

@Dao
interface StorySponsorJunctionDao: BaseDao<StorySponsorJunction> {
    @Query(
        "DELETE FROM story_sponsor_junction WHERE story_id \n " +
                "       NOT IN (SELECT DISTINCT id FROM story)"
    )
    /**
     * Blocking, not suspend. It drops sponsor links whose story id is no longer in the story
     * table.
     */
    fun deleteUnused()

    @Query("DELETE FROM story_sponsor_junction WHERE story_id IN (:storyId)")
    suspend fun deleteByStoryId(storyId: String)
}
