/*
 * Stores VideoEntity rows in the video table, with tid filled from entity.id and used to find rows
 * on update. The insert and update adapters, set up once in init, bind the same thirteen columns
 * in the same order. A null field is written as NULL, the release date as the Long from
 * AppDBConverter.fromInstant, and isShort as 1 or 0. Each insert, update and delete method runs in
 * a writing transaction through performSuspending. deleteUnused reads vid_section_video, so what
 * it removes depends on the links written through VidSectionVideoJunctionDao beforehand.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.VideoEntity
import androidx.room.EntityInsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class VideoDao_Impl(
  __db: RoomDatabase,
) : VideoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVideoEntity: EntityInsertAdapter<VideoEntity>

  private val __updateAdapterOfVideoEntity: StatementExecutor<VideoEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfVideoEntity = object : EntityInsertAdapter<VideoEntity>() {
      // Placeholders 1 to 13 follow this column list. Adding or moving a column means changing the
      // list and every bind index below, both here and in the update adapter.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `video` (`tid`,`name`,`english_name`,`description`,`release_date`,`screen_mode`,`nid`,`related_landing_page_id`,`uuid`,`thumbnail_url`,`is_short`,`video_url`,`share_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SqliteStatement, entity: VideoEntity) {
        // id is bound with no null check, while every other text field may be null.
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpEnglishName: String? = entity.englishName
        if (_tmpEnglishName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEnglishName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        // A null release date, or a null returned by the converter, is stored as SQL NULL rather
        // than a number.
        val _tmp: Long? = AppDBConverter.fromInstant(entity.releaseDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmpScreenMode: String? = entity.screenMode
        if (_tmpScreenMode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpScreenMode)
        }
        val _tmpNid: String? = entity.nid
        if (_tmpNid == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNid)
        }
        val _tmpRelatedLandingPageId: String? = entity.relatedLandingPageId
        if (_tmpRelatedLandingPageId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpRelatedLandingPageId)
        }
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUuid)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpThumbnailUrl)
        }
        // The Boolean is stored as an integer: true binds 1 and false binds 0.
        val _tmp_1: Int = if (entity.isShort) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmpVideoUrl: String? = entity.videoUrl
        if (_tmpVideoUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpVideoUrl)
        }
        val _tmpShareUrl: String? = entity.shareUrl
        if (_tmpShareUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpShareUrl)
        }
      }
    }
    // OR IGNORE makes a row that would break a constraint be skipped without an error.
    this.__updateAdapterOfVideoEntity = object : StatementExecutor<VideoEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `video` SET `tid` = ?,`name` = ?,`english_name` = ?,`description` = ?,`release_date` = ?,`screen_mode` = ?,`nid` = ?,`related_landing_page_id` = ?,`uuid` = ?,`thumbnail_url` = ?,`is_short` = ?,`video_url` = ?,`share_url` = ? WHERE `tid` = ?"

      // Indexes 1 to 13 mirror the insert binding, and index 14 fills the WHERE clause.
      public override fun bind(statement: SqliteStatement, entity: VideoEntity) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpEnglishName: String? = entity.englishName
        if (_tmpEnglishName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEnglishName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        val _tmp: Long? = AppDBConverter.fromInstant(entity.releaseDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmpScreenMode: String? = entity.screenMode
        if (_tmpScreenMode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpScreenMode)
        }
        val _tmpNid: String? = entity.nid
        if (_tmpNid == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNid)
        }
        val _tmpRelatedLandingPageId: String? = entity.relatedLandingPageId
        if (_tmpRelatedLandingPageId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpRelatedLandingPageId)
        }
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUuid)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpThumbnailUrl)
        }
        val _tmp_1: Int = if (entity.isShort) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmpVideoUrl: String? = entity.videoUrl
        if (_tmpVideoUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpVideoUrl)
        }
        val _tmpShareUrl: String? = entity.shareUrl
        if (_tmpShareUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpShareUrl)
        }
        // The row is found by its current id and tid is set to that same id, so update never moves
        // a row to a new key, and an entity whose id is not stored changes nothing.
        statement.bindText(14, entity.id)
      }
    }
  }

  /**
   * insertAndReturnIdsList returns one entry per item in input order, with -1 wherever OR IGNORE
   * skipped the row.
   */
  public override suspend fun insert(vararg item: VideoEntity): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoEntity.insertAndReturnIdsList(_connection, item)
  }

  /**
   * Each item runs the update statement separately within the same transaction, and the
   * affected-row counts are discarded.
   */
  public override suspend fun update(vararg item: VideoEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfVideoEntity.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<VideoEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoEntity.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<VideoEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfVideoEntity.handleMultiple(_connection, items)
  }

  /**
   * With links (s1,v1) and videos v1 and v2, only v2 is deleted. With no links at all, every video
   * is deleted, so calling this between VidSectionVideoJunctionDao.deleteAll and inserting fresh
   * links empties the table.
   */
  public override suspend fun deleteUnused(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = """
        |DELETE FROM video WHERE tid 
        |        NOT IN (SELECT DISTINCT video_id FROM vid_section_video)
        """.trimMargin()
    val _stmt: SqliteStatement = _connection.prepare(_sql)
    try {
      // step runs the delete once, and finally closes the statement even if the delete throws.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every video and issues no statement against vid_section_video.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM video"
    val _stmt: SqliteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Lists no converter classes; the binding code calls AppDBConverter.fromInstant directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
