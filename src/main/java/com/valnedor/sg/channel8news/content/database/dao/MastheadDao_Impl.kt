/*
 * Writes MastheadEntity rows to the masthead table and clears them, implementing MastheadDao on
 * the given RoomDatabase. An insert adapter and an update adapter hold the SQL and bind each
 * entity's fields by position. The insert and update overloads pass whole arrays or lists to these
 * adapters inside performSuspending, with read-only false and transaction true, so each batch
 * commits as one unit. deleteUnused and deleteAll each prepare a single DELETE, step it once and
 * close it; the first blocks the caller and the second suspends.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.MastheadEntity
import androidx.sqlite.SQLiteStatement as d89
import androidx.room.EntityDeleteOrUpdateAdapter as e53
import androidx.room.EntityInsertAdapter as g53
import kotlin.reflect.KClass as wl5

@Suppress("UNCHECKED_CAST")
public class MastheadDao_Impl(
    private val __db: RoomDatabase,
) : MastheadDao {
    /**
     * Both insert overloads use this adapter. The 10 columns listed must stay in the same order as
     * positions 1 to 10 in bind.
     */
    private val __insertAdapterOfMastheadEntity: g53<MastheadEntity> =
        object : g53<MastheadEntity>() {
            // OR IGNORE skips a row that breaks a constraint such as a duplicate key, so inserting
            // a masthead that is already stored keeps the old values, and the skipped row reports
            // -1 in the returned list.
            public override fun createQuery(): String = "INSERT OR IGNORE INTO `masthead` (`id`,`uuid`,`type`,`title`,`image_url`,`details`,`link_title`,`link_url`,`link_id`,`link_api_type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: d89, entity: MastheadEntity) {
                // id is bound as text with no null check; it is the only field here that is never
                // bound as NULL.
                statement.bindText(1, entity.id)
                val _tmpUuid: String? = entity.uuid
                if (_tmpUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUuid)
                }
                val _tmpType: String? = entity.type
                if (_tmpType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpType)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpTitle)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpImageUrl)
                }
                val _tmpDetails: String? = entity.details
                if (_tmpDetails == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDetails)
                }
                val _tmpLinkTitle: String? = entity.linkTitle
                if (_tmpLinkTitle == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpLinkTitle)
                }
                val _tmpLinkUrl: String? = entity.linkUrl
                if (_tmpLinkUrl == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpLinkUrl)
                }
                // linkId is the only integer field. A value such as 7 widens to 7L for bindLong,
                // and null binds NULL instead of 0.
                val _tmpLinkId: Int? = entity.linkId
                if (_tmpLinkId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpLinkId.toLong())
                }
                val _tmpLinkApiType: String? = entity.linkApiType
                if (_tmpLinkApiType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpLinkApiType)
                }
            }
        }

    /**
     * Both update overloads use this adapter, which finds the stored row by id.
     */
    private val __updateAdapterOfMastheadEntity: e53<MastheadEntity> =
        object : e53<MastheadEntity>() {
            // Has 11 placeholders: 10 for the SET list, id included, and one for the WHERE. OR
            // IGNORE leaves a row unchanged instead of throwing when the update would break a
            // constraint.
            public override fun createQuery(): String = "UPDATE OR IGNORE `masthead` SET `id` = ?,`uuid` = ?,`type` = ?,`title` = ?,`image_url` = ?,`details` = ?,`link_title` = ?,`link_url` = ?,`link_id` = ?,`link_api_type` = ? WHERE `id` = ?"

            // Positions 1 to 10 repeat the insert binding, so a column change must be made in both
            // bind bodies.
            public override fun bind(statement: d89, entity: MastheadEntity) {
                statement.bindText(1, entity.id)
                val _tmpUuid: String? = entity.uuid
                if (_tmpUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUuid)
                }
                val _tmpType: String? = entity.type
                if (_tmpType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpType)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpTitle)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpImageUrl)
                }
                val _tmpDetails: String? = entity.details
                if (_tmpDetails == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDetails)
                }
                val _tmpLinkTitle: String? = entity.linkTitle
                if (_tmpLinkTitle == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpLinkTitle)
                }
                val _tmpLinkUrl: String? = entity.linkUrl
                if (_tmpLinkUrl == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpLinkUrl)
                }
                val _tmpLinkId: Int? = entity.linkId
                if (_tmpLinkId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpLinkId.toLong())
                }
                val _tmpLinkApiType: String? = entity.linkApiType
                if (_tmpLinkApiType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpLinkApiType)
                }
                // The WHERE uses the same id as position 1, so the key is written back unchanged.
                // An entity whose id is not stored updates nothing and raises no error.
                statement.bindText(11, entity.id)
            }
        }

    /**
     * Returns the values from insertAndReturnIdsList in input order. Since the masthead key is
     * text, these are SQLite row ids, not masthead ids.
     */
    public override suspend fun insert(item: Array<out MastheadEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMastheadEntity.insertAndReturnIdsList(_connection, item)
        }
    }

    /**
     * List form of the same insert; an empty list writes nothing and returns an empty list.
     */
    public override suspend fun insert(items: List<MastheadEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMastheadEntity.insertAndReturnIdsList(_connection, items)
        }
    }

    /**
     * Runs the update for each element in turn within one transaction. The affected-row count is
     * discarded, so no caller learns whether a row matched.
     */
    public override suspend fun update(item: Array<out MastheadEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfMastheadEntity.handleMultiple(_connection, item)
        }

    public override suspend fun update(items: List<MastheadEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfMastheadEntity.handleMultiple(_connection, items)
    }

    /**
     * Blocks the calling thread. Removes each masthead row whose id appears in no
     * component_masthead.masthead_id, so mastheads still linked from a component survive.
     */
    public override fun deleteUnused() {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: d89 = _connection.prepare("DELETE FROM masthead \n        WHERE id NOT IN \n        (SELECT DISTINCT masthead_id FROM component_masthead)")
            // One step runs the DELETE; finally closes the statement even when step throws.
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Clears every masthead row, whether or not a component still links to it.
     */
    public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: d89 = _connection.prepare("DELETE FROM masthead")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Empty because all fields bind directly as text or integer, so this DAO needs no type
         * converter.
         */
        public fun getRequiredConverters(): List<wl5<*>> = emptyList()
    }
}
