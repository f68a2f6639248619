/*
 * Room entity for one bundle item row in the bundle table, holding its title, links, video
 * identifiers, script, time strings and two flags. The companion constants name every column, so
 * the annotations and any query text share the same strings.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * The key defaults to a new UUID.randomUUID().toString() value for each instance, so id is not the row
 * identity: saving the same id twice without passing uuid can give two rows. startTime and endTime
 * are plain strings, so any ordering on them is textual.
 */
@Entity(tableName = BundleEntity.TABLE_NAME)
data class BundleEntity(
        @PrimaryKey
        @ColumnInfo(name = BundleEntity.COL_UUID)
        val uuid: String = UUID.randomUUID().toString(),
        @ColumnInfo(name = BundleEntity.COL_ID) val id: String,
        @ColumnInfo(name = BundleEntity.COL_IMAGE_URL) val imageUrl: String?,
        @ColumnInfo(name = BundleEntity.COL_BUNDLE) val bundle: String?,
        @ColumnInfo(name = BundleEntity.COL_TITLE) val title: String?,
        @ColumnInfo(name = BundleEntity.COL_ABSOLUTE_URL) val absoluteUrl: String?,
        @ColumnInfo(name = BundleEntity.COL_API_TYPE) val apiType: String?,
        @ColumnInfo(name = BundleEntity.COL_MID) val mid: String?,
        @ColumnInfo(name = BundleEntity.COL_BRIGHTCOVE_ID) val brightcoveId: String?,
        @ColumnInfo(name = BundleEntity.COL_VIDEO_URL) val videoUrl: String?,
        @ColumnInfo(name = BundleEntity.COL_THUMBNAIL_URL) val thumbnailUrl: String?,
        @ColumnInfo(name = BundleEntity.COL_SCRIPT) val script: String?,
        @ColumnInfo(name = BundleEntity.COL_START_TIME) val startTime: String?,
        @ColumnInfo(name = BundleEntity.COL_END_TIME) val endTime: String?,
        @ColumnInfo(name = BundleEntity.COL_LIVE_STREAM) val liveStream: Boolean = false,
        @ColumnInfo(name = BundleEntity.COL_SOCIAL_MEDIA) val socialMedia: Boolean = false
) {
    /**
     * Changing any of these values changes the table schema, which Room accepts only through a
     * database version change and a matching migration.
     */
    companion object {
        const val TABLE_NAME = "bundle"
        /**
         * uuid is the primary key column, so inserting a row with an existing uuid conflicts
         * unless the DAO's conflict strategy replaces or ignores it.
         */
        const val COL_UUID = "uuid"
        const val COL_ID = "id"
        const val COL_IMAGE_URL = "image_url"
        const val COL_BUNDLE = "bundle"
        const val COL_TITLE = "title"
        const val COL_ABSOLUTE_URL = "absolute_url"
        const val COL_API_TYPE = "api_type"
        const val COL_MID = "mid"
        const val COL_BRIGHTCOVE_ID = "brightcove_id"
        const val COL_VIDEO_URL = "video_url"
        const val COL_THUMBNAIL_URL = "thumbnail_url"
        const val COL_SCRIPT = "script"
        const val COL_START_TIME = "start_time"
        const val COL_END_TIME = "end_time"
        /**
         * liveStream and socialMedia are non-null Booleans defaulting to false, so Room stores
         * them as INTEGER 0 or 1, and a row built without them reads back false rather than null.
         */
        const val COL_LIVE_STREAM = "live_stream"
        const val COL_SOCIAL_MEDIA = "social_media"
    }
}
