/*
 * Pairs one story id with one category id; COL_STORY_ID and COL_CATEGORY_ID equal the ColumnInfo
 * names, so change them together.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo

data class StoryCategoryJunction (
    @ColumnInfo(name = "story_id")
    val storyId: String,

    @ColumnInfo(name = "category_id")
    val categoryId: String
) {
    companion object {
        const val TABLE_NAME = "story_category"
        const val COL_STORY_ID = "story_id"
        const val COL_CATEGORY_ID = "category_id"
    }
}
