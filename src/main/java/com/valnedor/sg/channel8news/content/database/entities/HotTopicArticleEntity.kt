/*
 * Defines the Room table of hot topic articles. Each row is keyed by article id, links to a topic
 * by a UUID string, and carries an optional title and a numeric release date.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The indices list is empty, so only the primary key on id is indexed, and lookups by topic UUID
 * scan the table.
 */
@Entity(tableName = HotTopicArticleEntity.TABLE_NAME, indices = [])
data class HotTopicArticleEntity(
        @field:PrimaryKey
        @field:ColumnInfo(name = COL_ID)
        val id: String,
        @ColumnInfo(name = COL_TITLE)
        val title: String?,
        @ColumnInfo(name = COL_TOPIC_UUID)
        val topic: String,
        @ColumnInfo(name = COL_RELEASE_DATE)
        val releaseDate: Long //date
) {

    companion object {

        const val TABLE_NAME = "hot_topic_article"

        const val COL_ID = "id"

        const val COL_TITLE = "title"

        const val COL_TOPIC_UUID = "hot_topic_uuid"

        const val COL_RELEASE_DATE = "release_date"
    }
}
