/*
 * Writes LiveStreamEntity rows to the live_stream table and clears them, implementing
 * LiveStreamDao on top of the given RoomDatabase. Two adapters hold the SQL and bind each entity's
 * fields by position. The insert and update overloads hand whole arrays or lists to these adapters
 * inside performSuspending, with read-only false and transaction true, so if any row throws, the
 * whole batch is rolled back. The two delete methods each prepare their own DELETE statement, step
 * it once and close it. deleteUnused blocks the calling thread, while every other method suspends.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity
import androidx.sqlite.SQLiteStatement as d89
import androidx.room.EntityDeleteOrUpdateAdapter as e53
import androidx.room.EntityInsertAdapter as g53
import kotlin.reflect.KClass as wl5

/**
 * Holds no connection of its own: each method borrows one from __db only for the length of its
 * block, so __db is the only state the methods share.
 */
@Suppress("UNCHECKED_CAST")
public class LiveStreamDao_Impl(
    private val __db: RoomDatabase,
) : LiveStreamDao {
    /**
     * Both insert overloads use this adapter. Its statement lists 14 columns in the same order
     * that bind fills placeholders 1 to 14, so adding or moving a column means changing both
     * together.
     */
    private val __insertAdapterOfLiveStreamEntity: g53<LiveStreamEntity> =
        object : g53<LiveStreamEntity>() {
            // OR IGNORE skips, without error, a row that breaks a constraint such as a duplicate
            // key, so inserting a live stream that is already stored keeps the old values instead
            // of replacing them.
            public override fun createQuery(): String = "INSERT OR IGNORE INTO `live_stream` (`mid`,`title`,`countdown`,`video_url`,`thumbnail_url`,`background_image`,`start_date`,`start_time`,`end_time`,`is_today`,`day`,`playing_now`,`link`,`nid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Fills every placeholder by position; a null text field binds SQL NULL, not an empty
            // string.
            public override fun bind(statement: d89, entity: LiveStreamEntity) {
                // mid is bound with no null check and is widened to Long for bindLong.
                statement.bindLong(1, entity.mid.toLong())
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpTitle)
                }
                val _tmpCountdown: String? = entity.countdown
                if (_tmpCountdown == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpCountdown)
                }
                val _tmpVideoUrl: String? = entity.videoUrl
                if (_tmpVideoUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpVideoUrl)
                }
                val _tmpThumbnailUrl: String? = entity.thumbnailUrl
                if (_tmpThumbnailUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpThumbnailUrl)
                }
                val _tmpBackgroundImage: String? = entity.backgroundImage
                if (_tmpBackgroundImage == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpBackgroundImage)
                }
                // Dates and times are stored as the text they arrive in; nothing here parses or
                // checks their format.
                val _tmpStartDate: String? = entity.startDate
                if (_tmpStartDate == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStartDate)
                }
                val _tmpStartTime: String? = entity.startTime
                if (_tmpStartTime == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpStartTime)
                }
                val _tmpEndTime: String? = entity.endTime
                if (_tmpEndTime == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpEndTime)
                }
                // A nullable Boolean maps to three states: true binds 1, false binds 0 and null
                // binds NULL, so for example isToday = false binds 0 at position 10.
                val _tmp: Int? = entity.isToday?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmp.toLong())
                }
                val _tmpDay: String? = entity.day
                if (_tmpDay == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpDay)
                }
                // playingNow follows the same 1, 0 or NULL mapping as isToday, at position 12.
                val _tmp_1: Int? = entity.playingNow?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmp_1.toLong())
                }
                val _tmpLink: String? = entity.link
                if (_tmpLink == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpLink)
                }
                val _tmpNid: String? = entity.nid
                if (_tmpNid == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpNid)
                }
            }
        }

    /**
     * Both update overloads use this adapter, which finds the stored row by mid.
     */
    private val __updateAdapterOfLiveStreamEntity: e53<LiveStreamEntity> =
        object : e53<LiveStreamEntity>() {
            // Sets all 14 columns, mid included, and takes the WHERE value from a 15th
            // placeholder. OR IGNORE leaves a row unchanged instead of throwing when the update
            // would break a constraint, and an entity whose mid is not stored changes nothing.
            public override fun createQuery(): String = "UPDATE OR IGNORE `live_stream` SET `mid` = ?,`title` = ?,`countdown` = ?,`video_url` = ?,`thumbnail_url` = ?,`background_image` = ?,`start_date` = ?,`start_time` = ?,`end_time` = ?,`is_today` = ?,`day` = ?,`playing_now` = ?,`link` = ?,`nid` = ? WHERE `mid` = ?"

            // Positions 1 to 14 are bound exactly as in the insert adapter, so the two bind bodies
            // must be kept in step.
            public override fun bind(statement: d89, entity: LiveStreamEntity) {
                statement.bindLong(1, entity.mid.toLong())
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpTitle)
                }
                val _tmpCountdown: String? = entity.countdown
                if (_tmpCountdown == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpCountdown)
                }
                val _tmpVideoUrl: String? = entity.videoUrl
                if (_tmpVideoUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpVideoUrl)
                }
                val _tmpThumbnailUrl: String? = entity.thumbnailUrl
                if (_tmpThumbnailUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpThumbnailUrl)
                }
                val _tmpBackgroundImage: String? = entity.backgroundImage
                if (_tmpBackgroundImage == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpBackgroundImage)
                }
                val _tmpStartDate: String? = entity.startDate
                if (_tmpStartDate == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStartDate)
                }
                val _tmpStartTime: String? = entity.startTime
                if (_tmpStartTime == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpStartTime)
                }
                val _tmpEndTime: String? = entity.endTime
                if (_tmpEndTime == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpEndTime)
                }
                val _tmp: Int? = entity.isToday?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmp.toLong())
                }
                val _tmpDay: String? = entity.day
                if (_tmpDay == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpDay)
                }
                val _tmp_1: Int? = entity.playingNow?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmp_1.toLong())
                }
                val _tmpLink: String? = entity.link
                if (_tmpLink == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpLink)
                }
                val _tmpNid: String? = entity.nid
                if (_tmpNid == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpNid)
                }
                // The WHERE key is the same mid bound at position 1, so the key column is
                // rewritten to its own value. For example, mid 42 binds 42 at both 1 and 15, and
                // only the row with mid 42 changes.
                statement.bindLong(15, entity.mid.toLong())
            }
        }

    /**
     * Returns one id per item, in input order, from insertAndReturnIdsList; a row skipped by OR
     * IGNORE reports -1 rather than throwing.
     */
    public override suspend fun insert(item: Array<out LiveStreamEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLiveStreamEntity.insertAndReturnIdsList(_connection, item)
        }
    }

    /**
     * Works like the array form; an empty list writes nothing and returns an empty list.
     */
    public override suspend fun insert(items: List<LiveStreamEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLiveStreamEntity.insertAndReturnIdsList(_connection, items)
        }
    }

    /**
     * Runs the update once per element inside one transaction. The changed-row count from
     * handleMultiple is dropped, so callers cannot tell whether any row matched.
     */
    public override suspend fun update(item: Array<out LiveStreamEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfLiveStreamEntity.handleMultiple(_connection, item)
        }

    /**
     * List form of the same update; rows are written in list order.
     */
    public override suspend fun update(items: List<LiveStreamEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfLiveStreamEntity.handleMultiple(_connection, items)
    }

    /**
     * Unlike the other writes, this is not suspend and blocks the calling thread until the delete
     * finishes. It removes each live_stream row whose mid appears in no
     * component_live_stream.live_stream_id, so calling it before the links for new rows are saved
     * removes those rows.
     */
    public override fun deleteUnused() {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: d89 = _connection.prepare("DELETE FROM live_stream \n        WHERE mid NOT IN \n        (SELECT DISTINCT live_stream_id FROM component_live_stream)")
            // A DELETE returns no rows, so a single step runs it to completion; closing in finally
            // releases the statement even when step throws.
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Empties live_stream whether or not component_live_stream still refers to its rows.
     */
    public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: d89 = _connection.prepare("DELETE FROM live_stream")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Empty because every column binds directly as text or integer, with booleans turned into
         * 1 or 0 inline, so no type converter is needed.
         */
        public fun getRequiredConverters(): List<wl5<*>> = emptyList()
    }
}
