/*
 * Defines the Room table for astrology terms, keyed by tid. It stores the term name, parent term,
 * their UUIDs, an image, a link and a related content id as nullable text. The index field is a
 * non-null Int, so every row carries a value for it.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AstrologyEntity.TABLE_NAME)
data class AstrologyEntity(
    @PrimaryKey @ColumnInfo(name = COL_TID) val tid: String,
    @ColumnInfo(name = COL_TERM_NAME) val termName: String?,
    @ColumnInfo(name = COL_TERM_UUID) val termUUID: String?,
    @ColumnInfo(name = COL_IMAGE) val image: String?,
    @ColumnInfo(name = COL_RELATED_CONTENT_ID) val relatedContentId: String?,
    @ColumnInfo(name = COL_PARENT_TERM) val parentTerm: String?,
    @ColumnInfo(name = COL_PARENT_UUID) val parentUUID: String?,
    @ColumnInfo(name = COL_TERM_LINK) val termLink: String?,
    @ColumnInfo(name = COL_INDEX) val index: Int
) {
    /**
     * The annotations above read these names, so changing a string here renames the matching
     * column in the generated schema.
     */
    companion object {
        const val TABLE_NAME = "astrology"

        const val COL_ID = "id"
        const val COL_TID = "tid"
        const val COL_TERM_NAME = "term_name"
        const val COL_TERM_UUID = "term_uuid"
        const val COL_IMAGE = "image"
        const val COL_RELATED_CONTENT_ID = "related_content_id"
        const val COL_PARENT_TERM = "parent_term"
        const val COL_PARENT_UUID = "parent_uuid"
        const val COL_TERM_LINK = "term_link"
        const val COL_INDEX = "index"
    }
}
