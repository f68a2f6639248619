/*
 * Maps a story id to a source id in story_source_junction; the COL_ constants must match the
 * ColumnInfo names.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo

data class StorySourceJunction (
    @ColumnInfo(name = "story_id")
    val storyId: String,

    @ColumnInfo(name = "source_id")
    val sourceId: String
) {
    companion object {
        const val TABLE_NAME = "story_source_junction"
        const val COL_STORY_ID = "story_id"
        const val COL_SOURCE_ID = "source_id"
    }
}
