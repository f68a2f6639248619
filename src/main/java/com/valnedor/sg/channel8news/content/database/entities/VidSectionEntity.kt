/*
 * Defines the Room table of video sections, one row per category id, with a category type, a list
 * of video ids and a short-video flag.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
	tableName = VidSectionEntity.TABLE_NAME,
	primaryKeys = [
		VidSectionEntity.COL_CATEGORY_ID
	]
)
data class VidSectionEntity(
	@ColumnInfo(name = COL_CATEGORY_ID)
	val categoryId: String,
	@ColumnInfo(name = COL_CATEGORY_TYPE)
	val categoryType: String,
	@ColumnInfo(name = COL_VIDEO_ID_LIST)
	val videoIds: List<String>?,
	@ColumnInfo(name = COL_IS_SHORT)
	val isShort: Boolean
) {
	companion object {
		const val TABLE_NAME = "vid_section"

		const val COL_CATEGORY_ID = "category_id"
		const val COL_CATEGORY_TYPE = "category_type"
		const val COL_VIDEO_ID_LIST = "video_id_list"
		/**
		 * Room stores this Boolean as an INTEGER, 0 or 1.
		 */
		const val COL_IS_SHORT = "is_short"
	}
}
