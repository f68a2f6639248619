/*
 * Room table that maps a string id to a title. When the title is omitted in Kotlin it defaults to
 * an empty string, so the field is never null.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CiaDataObjectEntity.TABLE_NAME)
data class CiaDataObjectEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_ID)
    val id: String,
    @ColumnInfo(name = COL_TITLE)
    val title: String=""
) {
    companion object {
        const val TABLE_NAME = "ciadataobject"
        const val COL_ID = "id"
        const val COL_TITLE = "title"
    }
}
