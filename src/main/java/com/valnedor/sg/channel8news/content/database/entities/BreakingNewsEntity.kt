/*
 * Room entity for one breaking-news row in the breaking_news table, keyed by a caller-supplied
 * uuid string, with companion constants giving the column names the annotations use.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

/**
 * Every column but uuid is nullable, so disableBreakingNews can be true, false or unset, and Room
 * needs a type converter to store the three Instant columns.
 */
@Entity(tableName = BreakingNewsEntity.TABLE_NAME)
data class BreakingNewsEntity(
        @PrimaryKey @ColumnInfo(name = BreakingNewsEntity.COL_UUID) val uuid: String,
        @ColumnInfo(name = BreakingNewsEntity.COL_INFO) val info: String?,
        @ColumnInfo(name = BreakingNewsEntity.COL_FIELD_LABEL) val label: String?,
        @ColumnInfo(name = BreakingNewsEntity.COL_FIELD_HEADLINE) val headline: String?,
        @ColumnInfo(name = BreakingNewsEntity.COL_FIELD_LINK_STORY) val linkStory: String?,
        @ColumnInfo(name = BreakingNewsEntity.COL_CHANGED) val changed: Instant?,
        @ColumnInfo(name = BreakingNewsEntity.COL_DISABLE_BREAKING_NEWS) val disableBreakingNews: Boolean?,
        @ColumnInfo(name = BreakingNewsEntity.COL_START_SCHEDULE) val startSchedule: Instant?,
        @ColumnInfo(name = BreakingNewsEntity.COL_END_SCHEDULE) val endSchedule: Instant?
) {
    companion object {
        const val TABLE_NAME = "breaking_news"
        const val COL_UUID = "uuid"
        const val COL_INFO = "info"
        const val COL_FIELD_LABEL = "field_label"
        const val COL_FIELD_HEADLINE = "field_headline"
        const val COL_FIELD_LINK_STORY = "field_link_story"
        const val COL_CHANGED = "changed"
        const val COL_DISABLE_BREAKING_NEWS = "field_disable_breaking_news"
        /**
         * The schedule columns are named start and end rather than after their properties, so any
         * query text must use these names.
         */
        const val COL_START_SCHEDULE = "start"
        const val COL_END_SCHEDULE = "end"
    }
}
