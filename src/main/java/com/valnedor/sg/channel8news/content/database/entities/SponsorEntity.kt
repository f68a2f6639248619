/*
 * Room entity for the sponsor table, keyed by a string id; the other three columns are nullable.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SponsorEntity.TABLE_NAME)
data class SponsorEntity(
    @PrimaryKey @ColumnInfo(name = COL_ID) val id: String,
    @ColumnInfo(name = COL_NAME) val name: String?,
    @ColumnInfo(name = COL_URL) val url: String?,
    @ColumnInfo(name = COL_IMAGE) val imageURL: String?
) {
    companion object{
        const val TABLE_NAME = "sponsor"
        const val COL_ID = "id"
        const val COL_NAME = "name"
        const val COL_URL = "url"
        const val COL_IMAGE = "image_url"
    }
}
