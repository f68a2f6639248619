/*
 * Pairs a story id with a topic id in story_topic; the COL_ constants repeat the ColumnInfo names
 * and must stay in step.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo

data class StoryTopicJunction (
    @ColumnInfo(name = "story_id")
    val storyId: String,

    @ColumnInfo(name = "topic_id")
    val topicId: String
    ) {
    companion object {
        const val TABLE_NAME = "story_topic"
        const val COL_STORY_ID = "story_id"
        const val COL_TOPIC_ID = "topic_id"
    }
}
