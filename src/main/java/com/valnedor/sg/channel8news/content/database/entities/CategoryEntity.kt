/*
 * Room table row for one category, keyed by a non-null string id, with every other column
 * nullable. The story ids kept inline in story_id_list are separate from the StoryCategoryJunction
 * rows that CategoryWithDetailsEntity uses to load stories. The companion holds the table and
 * column names, so relations in other entities can refer to the same constants.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

/**
 * The table name comes from TABLE_NAME, so it only changes there. Room can store the List column
 * only through a registered type converter.
 */
@Entity(tableName = CategoryEntity.TABLE_NAME)
data class CategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_ID)
    val id: String,
    @ColumnInfo(name = COL_UUID)
    val uuid: String?,
    @ColumnInfo(name = COL_URL)
    val url: String?,
    @ColumnInfo(name = COL_NAME)
    val name: String?,
    @ColumnInfo(name = COL_NAME_ENGLISH)
    val nameEnglish: String?,
    @ColumnInfo(name = COL_IMAGE_URL)
    val imageUrl: String?,
    @ColumnInfo(name = COL_DESCRIPTION)
    val description: String?,
    @ColumnInfo(name = COL_SCREEN_MODE)
    @ScreenMode
    val screenMode: String?,
    @ColumnInfo(name = COL_STORY_ID_LIST)
    val storyIdList: List<String>?
) {
    companion object {
        const val TABLE_NAME = "category"
        const val COL_ID = "id"
        const val COL_UUID = "uuid"
        const val COL_URL = "url"
        const val COL_NAME = "name"
        const val COL_NAME_ENGLISH = "name_english"
        const val COL_IMAGE_URL = "image_url"
        const val COL_DESCRIPTION = "description"
        const val COL_SCREEN_MODE = "screen_mode"
        const val COL_STORY_ID_LIST = "story_id_list"
    }
}
