/*
 * Links a story id to a hero media id; keep COL_STORY_ID and COL_MEDIA_ID identical to the
 * ColumnInfo names above them.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo

data class StoryHeroMediaJunction (
    @ColumnInfo(name = "story_id")
    val storyId: String,

    @ColumnInfo(name = "media_id")
    val mediaId: String
) {
    companion object {
        const val TABLE_NAME = "story_hero_media_junction"
        const val COL_STORY_ID = "story_id"
        const val COL_MEDIA_ID = "media_id"
    }
}
