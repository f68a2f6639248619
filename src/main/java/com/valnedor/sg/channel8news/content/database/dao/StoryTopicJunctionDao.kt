/*
 * Room delete queries for the story_topic link table, beyond BaseDao's inserts and updates: links
 * are cleared by story, by topic, or when their story row is gone.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.valnedor.sg.channel8news.content.database.entities.StoryTopicJunction

@Dao
interface StoryTopicJunctionDao: BaseDao<StoryTopicJunction> {
    /**
     * LIKE treats any % or _ in storyId as a wildcard, so it may match more than one story.
     */
    @Query("DELETE FROM story_topic WHERE story_id LIKE :storyId")
    suspend fun deleteByStoryId(storyId: String)
    /**
     * Unlike the others this is not suspend, so it blocks the calling thread.
     */
    @Query("DELETE FROM story_topic WHERE story_id \n" +
    "        NOT IN (SELECT DISTINCT id FROM story)")
    fun deleteUnused()


    @Query("DELETE FROM story_topic \n"+
    "        WHERE topic_id LIKE :topicId")
    suspend fun deleteByTopicId(topicId: String)

    /**
     * Removes only this story's link to this topic; other stories keep theirs.
     */
    @Query("DELETE FROM story_topic WHERE story_id = :storyId AND topic_id = :topicId")
    suspend fun deleteByStoryIdAndTopicId(storyId: String, topicId: String)
}
