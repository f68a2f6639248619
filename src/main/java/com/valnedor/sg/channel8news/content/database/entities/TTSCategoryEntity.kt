/*
 * Maps one row of the tts_categories Room table, keyed by tid, and keeps the table and column
 * names as constants in the companion object.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * tid is the only required, non-null value and serves as the primary key, so a second row with the
 * same tid conflicts with the first. Every other column may be null and defaults to null.
 */
@Entity(tableName = TTSCategoryEntity.TABLE_NAME)
data class TTSCategoryEntity(
    @PrimaryKey
    @ColumnInfo(COL_TID) val tid: String,
    @ColumnInfo(COL_UUID)  val uuid: String? = null,
    @ColumnInfo(COL_NAME)  val chineseName: String? = null,
    @ColumnInfo(COL_ENGLISH_NAME)  val englishName: String? = null,
    @ColumnInfo(COL_TAXONOMY_LINK)  val taxonomyLink: String? = null,
    @ColumnInfo(COL_CATEGORY)  val category: String? = null,
    @ColumnInfo(COL_ARTICLE_PREVIEW)  val articlePreview: String? = null,
    @ColumnInfo(COL_CATEGORY_ICON_ORIGINAL)  val categoryIconOriginal: String? = null,
    @ColumnInfo(COL_CATEGORY_ICON_1X1)  val categoryIcon1x1: String? = null,
) {
    companion object {
        const val TABLE_NAME = "tts_categories"
        const val COL_TID = "tid"
        const val COL_UUID = "uuid"
        /**
         * The chineseName property is stored under this constant, so its column is chinese_name
         * even though the constant's name is shorter.
         */
        const val COL_NAME = "chinese_name"
        const val COL_ENGLISH_NAME = "english_name"
        const val COL_TAXONOMY_LINK = "taxonomy_link"
        const val COL_CATEGORY = "category"
        const val COL_ARTICLE_PREVIEW = "article_preview"
        const val COL_CATEGORY_ICON_ORIGINAL = "category_icon_original"
        const val COL_CATEGORY_ICON_1X1 = "category_icon_1x1"
    }
}
