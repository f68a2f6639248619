/*
 * Defines the Room table for text-to-speech playlist items, each carrying article and audio
 * details, a source type, English and Chinese category labels and an entity id; the companion
 * constants name the table and its columns.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is the pair of source type and entity id rather than the id column, so two rows may
 * share an id when either part of the pair differs, and each pair appears at most once.
 */
@Entity(
	tableName = TtsPlaylistEntity.TABLE_NAME,
	primaryKeys = [
		TtsPlaylistEntity.COL_SOURCE_TYPE,
		TtsPlaylistEntity.COL_ENTITY_ID
	]
)
data class TtsPlaylistEntity(
	@ColumnInfo(name = COL_ID)
	val id: String,
	@ColumnInfo(name = COL_TITLE)
	val title: String?,
	@ColumnInfo(name = COL_ARTICLE_TYPE)
	val articleType: String?,
	@ColumnInfo(name = COL_AUDIO_ID)
	val audioId: String?,
	@ColumnInfo(name = COL_AUDIO_TITLE)
	val audioTitle: String?,
	@ColumnInfo(name = COL_AUDIO_DURATION)
	val audioDuration: Long?,
	@ColumnInfo(name = COL_AUDIO_PUBLISH_DATE)
	val audioPublishDate: String?,
	@ColumnInfo(name = COL_SOURCE_TYPE)
	val sourceType: String,
	@ColumnInfo(name = COL_TTS_CATEGORY_ENG)
	val ttsCategoryEnglish: String,
	@ColumnInfo(name = COL_TTS_CATEGORY_CHINESE)
	val ttsCategoryChinese: String,
	@ColumnInfo(name = COL_ENTITY_ID)
	val entityId: String
){
	companion object {
		const val TABLE_NAME = "tts_article"

		const val COL_ID = "id"
		const val COL_TITLE = "title"
		const val COL_ARTICLE_TYPE = "article_type"
		const val COL_AUDIO_ID = "audio_id"
		const val COL_AUDIO_TITLE = "audio_title"
		const val COL_AUDIO_DURATION = "audio_duration"
		const val COL_AUDIO_PUBLISH_DATE = "audio_publish_date"
		const val COL_SOURCE_TYPE = "source_type"
		const val COL_TTS_CATEGORY_ENG = "tts_category_english"
		const val COL_TTS_CATEGORY_CHINESE = "tts_category_chinese"
		const val COL_ENTITY_ID = "entity_id"
	}
}
