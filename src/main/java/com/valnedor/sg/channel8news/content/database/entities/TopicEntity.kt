/*
 * Defines the Room table for topics, one row per id, holding display text, link and image fields
 * plus a list of story ids; the companion constants name the table and each column for use in
 * annotations and queries.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Only id forms the primary key, so it is the sole non-null column and every other field may be
 * stored as NULL.
 */
@Entity(
	tableName = TopicEntity.TABLE_NAME,
	primaryKeys = [
		TopicEntity.COL_ID
	]
)
data class TopicEntity(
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
	@ColumnInfo(name = COL_STORY_ID_LIST)
	val storyIdList: List<String>?,
	@ColumnInfo(name = COL_DATA_THEME)
	val dataTheme: String?
) {
	companion object {
		const val TABLE_NAME = "topic"

		const val COL_ID = "id"
		const val COL_UUID = "uuid"
		const val COL_URL = "url"
		const val COL_NAME = "name"
		const val COL_NAME_ENGLISH = "name_english"
		const val COL_IMAGE_URL = "image_url"
		const val COL_DESCRIPTION = "description"
		/**
		 * Room has no built-in column type for List<String>, so this column is written and read
		 * through a registered TypeConverter.
		 */
		const val COL_STORY_ID_LIST = "story_id_list"
		const val COL_DATA_THEME = "data_theme"
	}
}
