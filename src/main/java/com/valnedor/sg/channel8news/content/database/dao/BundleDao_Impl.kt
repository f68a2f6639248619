/*
 * Stores bundle rows in SQLite through Room. Two adapters are built once in the constructor and
 * turn a BundleEntity into the sixteen bound parameters of an insert or an update statement. Each
 * write method takes a connection from the shared RoomDatabase and hands it to one of those
 * adapters, or runs a raw DELETE. The false, true arguments given to performSuspending and
 * performBlocking request a writable connection inside a transaction, so a failure part-way
 * through a batch rolls back the rows already written. Both statements use the OR IGNORE form, so
 * a conflicting row is skipped instead of raising an error.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.BundleEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BundleDao_Impl(
  private val db: RoomDatabase,
) : BundleDao {
  /**
   * The INSERT OR IGNORE statement leaves an existing row untouched when a new row would clash
   * with it, and the same statement is reused for every entity in a batch.
   */
  private val insertAdapterOfBundleEntity: EntityInsertAdapter<BundleEntity>

  private val updateAdapterOfBundleEntity: EntityDeleteOrUpdateAdapter<BundleEntity>
  init {
    this.insertAdapterOfBundleEntity = object : EntityInsertAdapter<BundleEntity>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `bundle` (`uuid`,`id`,`image_url`,`bundle`,`title`,`absolute_url`,`api_type`,`mid`,`brightcove_id`,`video_url`,`thumbnail_url`,`script`,`start_time`,`end_time`,`live_stream`,`social_media`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions follow the column list above. uuid and id are bound directly because they are
      // non-null. Each nullable string goes through a null check, because bindText takes a
      // non-null String.
      public override fun bind(statement: SQLiteStatement, entity: BundleEntity) {
        statement.bindText(1, entity.uuid)
        statement.bindText(2, entity.id)
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        val _tmpBundle: String? = entity.bundle
        if (_tmpBundle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBundle)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpAbsoluteUrl: String? = entity.absoluteUrl
        if (_tmpAbsoluteUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAbsoluteUrl)
        }
        val _tmpApiType: String? = entity.apiType
        if (_tmpApiType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpApiType)
        }
        val _tmpMid: String? = entity.mid
        if (_tmpMid == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMid)
        }
        val _tmpBrightcoveId: String? = entity.brightcoveId
        if (_tmpBrightcoveId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpBrightcoveId)
        }
        val _tmpVideoUrl: String? = entity.videoUrl
        if (_tmpVideoUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpVideoUrl)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpThumbnailUrl)
        }
        val _tmpScript: String? = entity.script
        if (_tmpScript == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpScript)
        }
        val _tmpStartTime: String? = entity.startTime
        if (_tmpStartTime == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpStartTime)
        }
        val _tmpEndTime: String? = entity.endTime
        if (_tmpEndTime == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpEndTime)
        }
        // SQLite has no boolean type, so each flag is stored as an integer: liveStream = true and
        // socialMedia = false bind 1 at position 15 and 0 at position 16.
        val _tmp: Int = if (entity.liveStream) 1 else 0
        statement.bindLong(15, _tmp.toLong())
        val _tmp_1: Int = if (entity.socialMedia) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
      }
    }
    // Uses the same sixteen bindings as the insert adapter, plus a seventeenth for the WHERE
    // clause. OR IGNORE skips a row whose new values would break a constraint, instead of aborting
    // the batch.
    this.updateAdapterOfBundleEntity = object : EntityDeleteOrUpdateAdapter<BundleEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `bundle` SET `uuid` = ?,`id` = ?,`image_url` = ?,`bundle` = ?,`title` = ?,`absolute_url` = ?,`api_type` = ?,`mid` = ?,`brightcove_id` = ?,`video_url` = ?,`thumbnail_url` = ?,`script` = ?,`start_time` = ?,`end_time` = ?,`live_stream` = ?,`social_media` = ? WHERE `uuid` = ?"

      public override fun bind(statement: SQLiteStatement, entity: BundleEntity) {
        statement.bindText(1, entity.uuid)
        statement.bindText(2, entity.id)
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        val _tmpBundle: String? = entity.bundle
        if (_tmpBundle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBundle)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpAbsoluteUrl: String? = entity.absoluteUrl
        if (_tmpAbsoluteUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAbsoluteUrl)
        }
        val _tmpApiType: String? = entity.apiType
        if (_tmpApiType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpApiType)
        }
        val _tmpMid: String? = entity.mid
        if (_tmpMid == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMid)
        }
        val _tmpBrightcoveId: String? = entity.brightcoveId
        if (_tmpBrightcoveId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpBrightcoveId)
        }
        val _tmpVideoUrl: String? = entity.videoUrl
        if (_tmpVideoUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpVideoUrl)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpThumbnailUrl)
        }
        val _tmpScript: String? = entity.script
        if (_tmpScript == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpScript)
        }
        val _tmpStartTime: String? = entity.startTime
        if (_tmpStartTime == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpStartTime)
        }
        val _tmpEndTime: String? = entity.endTime
        if (_tmpEndTime == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpEndTime)
        }
        val _tmp: Int = if (entity.liveStream) 1 else 0
        statement.bindLong(15, _tmp.toLong())
        val _tmp_1: Int = if (entity.socialMedia) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        // The row is matched by the entity's own uuid, so an entity whose uuid is not yet stored
        // changes nothing. Position 1 writes the same uuid back, so the key never moves.
        statement.bindText(17, entity.uuid)
      }
    }
  }

  /**
   * Empties the whole bundle table; step runs the DELETE once and no row count is returned.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(db, false, true, { _connection ->
    val _sql: String = "DELETE FROM bundle"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  })

  /**
   * This is not a suspend function, so it blocks the calling thread until the delete finishes. It
   * removes each bundle whose uuid is not named by any component_bundle.bundle_id. If
   * component_bundle is empty, every bundle is deleted. If any bundle_id is NULL, NOT IN is never
   * true and nothing is deleted.
   */
  public override fun deleteUnused(): Unit = performBlocking(db, false, true) { _connection ->
    val _sql: String =
        "DELETE FROM bundle \n        WHERE uuid NOT IN \n        (SELECT DISTINCT bundle_id FROM component_bundle)"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Returns one row id per entity, in input order. An entity skipped by OR IGNORE yields -1, so
   * inserting [new, duplicate] gives [rowid, -1].
   */
  public override suspend fun insert(item: Array<out BundleEntity>): List<Long> = performSuspending(db, false, true,
      { _connection ->
    return@performSuspending insertAdapterOfBundleEntity.insertAndReturnIdsList(_connection, item)
  })

  /**
   * The update runs once per entity and its changed-row count is dropped. Callers therefore cannot
   * tell an updated bundle from one that matched no uuid.
   */
  public override suspend fun update(item: Array<out BundleEntity>): Unit = performSuspending(db, false, true, { _connection ->
    updateAdapterOfBundleEntity.handleMultiple(_connection, item)
  })

  /**
   * Behaves like the array overload, in a single transaction.
   */
  public override suspend fun insert(items: List<BundleEntity>): List<Long> = performSuspending(db, false, true,
      { _connection ->
    return@performSuspending insertAdapterOfBundleEntity.insertAndReturnIdsList(_connection, items)
  })

  public override suspend fun update(items: List<BundleEntity>): Unit = performSuspending(db, false, true, { _connection ->
    updateAdapterOfBundleEntity.handleMultiple(_connection, items)
  })

  /**
   * No type converters are needed, since every column binds as text, NULL or a 0/1 integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
