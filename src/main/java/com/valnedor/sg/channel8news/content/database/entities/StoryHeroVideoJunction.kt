/*
 * Links a story id to a hero video id; the property is videoId, but its column, like
 * COL_HERO_VIDEO_ID, is hero_video_id.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo

data class StoryHeroVideoJunction (
    @ColumnInfo(name = "story_id")
    val storyId: String,

    @ColumnInfo(name = "hero_video_id")
    val videoId: String
) {
    companion object {
        const val TABLE_NAME = "story_hero_video_junction"
        const val COL_STORY_ID = "story_id"
        const val COL_HERO_VIDEO_ID = "hero_video_id"
    }
}
