/*
 * Declares Room queries that remove story_hero_media_junction rows, either for one story or for
 * stories no longer in the story table; insert and update come from BaseDao.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.valnedor.sg.channel8news.content.database.entities.StoryHeroMediaJunction

@Dao
interface StoryHeroMediaJunctionDao : BaseDao<StoryHeroMediaJunction> {

    @Query("DELETE FROM story_hero_media_junction WHERE story_id " +
            "\n        NOT IN (SELECT DISTINCT id FROM story)")
    fun deleteUnused()

    @Query("DELETE FROM story_hero_media_junction WHERE story_id IN (:storyId)")
    suspend fun deleteByStoryId(storyId:String)
}
