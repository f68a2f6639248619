package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo

/**
 * Links a story to its hero gallery; [videoId] holds the hero gallery id.
 */
data class StoryHeroGalleryJunction (
    @ColumnInfo(name = "story_id")
    val storyId: String,

    @ColumnInfo(name = "hero_gallery_id")
    val videoId: String
) {
    companion object {
        const val TABLE_NAME = "story_hero_gallery_junction"
        const val COL_STORY_ID = "story_id"
        const val COL_HERO_GALLERY_ID = "hero_gallery_id"
    }
}
