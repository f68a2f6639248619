/*
 * Declares Room delete queries for story_hero_video_junction rows, either by one story id or for
 * story ids missing from the story table.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.valnedor.sg.channel8news.content.database.entities.StoryHeroVideoJunction

@Dao
interface StoryHeroVideoJunctionDao : BaseDao<StoryHeroVideoJunction> {
    @Query("DELETE FROM story_hero_video_junction WHERE story_id NOT IN (SELECT DISTINCT id FROM story)")
    fun deleteUnused()

    @Query("DELETE FROM story_hero_video_junction WHERE story_id IN (:storyId)")
    suspend fun deleteByStoryId(storyId:String)
}
