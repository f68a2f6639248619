/*
 * Links video sections to videos, one row per section and video pair.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A video may sit in many sections but only once in each, and no position column keeps any order.
 */
@Entity(
	tableName = VidSectionVideoJunction.TABLE_NAME,
	primaryKeys = [
		VidSectionVideoJunction.COL_SECTION_ID,
		VidSectionVideoJunction.COL_VIDEO_ID
	]
)
data class VidSectionVideoJunction(
	@ColumnInfo(name = VidSectionVideoJunction.COL_SECTION_ID)
	val sectionId: String,
	@ColumnInfo(name = VidSectionVideoJunction.COL_VIDEO_ID)
	val videoId: String
) {
	companion object {
		const val TABLE_NAME = "vid_section_video"

		const val COL_SECTION_ID = "section_id"
		const val COL_VIDEO_ID = "video_id"
	}
}
