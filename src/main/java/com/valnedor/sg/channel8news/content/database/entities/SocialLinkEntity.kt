/*
 * Maps one row of the social_link table for Room. Because this is a plain class and not a data
 * class, two instances compare by identity, not by their fields.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SocialLinkEntity.TABLE_NAME)
class SocialLinkEntity(
        @ColumnInfo(name = COL_TITLE) val title: String,
        @ColumnInfo(name = COL_CATEGORY) val category: String,
        @ColumnInfo(name = COL_LINK) val link: String,
        @ColumnInfo(name = COL_ICON) val icon: String
) {
    companion object {
        const val TABLE_NAME = "social_link"

        const val COL_ID = "id"
        const val COL_TITLE = "title"
        const val COL_CATEGORY = "category"
        const val COL_LINK = "link"
        const val COL_ICON = "icon"
    }

    /**
     * With autoGenerate, Room treats a key left at 0 as unset on insert, so SQLite assigns the
     * next rowid instead.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = SocialLinkEntity.COL_ID)
    var id = 0
}
