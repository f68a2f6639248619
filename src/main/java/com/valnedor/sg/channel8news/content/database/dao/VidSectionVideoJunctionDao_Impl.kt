/*
 * Writes links between sections and videos in vid_section_video, each link being a pair of
 * sectionId and videoId bound as text. Two adapters built once in init hold the INSERT and UPDATE
 * statements. Every insert, update and delete method runs its statement on a writing connection
 * inside a transaction through performSuspending. The delete methods clear the links for one
 * section or for all sections. After that, VideoDao.deleteUnused can remove videos that no
 * remaining link names.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.VidSectionVideoJunction
import androidx.room.EntityInsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class VidSectionVideoJunctionDao_Impl(
  __db: RoomDatabase,
) : VidSectionVideoJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVidSectionVideoJunction: EntityInsertAdapter<VidSectionVideoJunction>

  private val __updateAdapterOfVidSectionVideoJunction: StatementExecutor<VidSectionVideoJunction>

  init {
    this.__db = __db
    // INSERT OR IGNORE skips a pair that breaks a table constraint instead of throwing, and the
    // returned id list holds -1 for that row.
    this.__insertAdapterOfVidSectionVideoJunction = object :
        EntityInsertAdapter<VidSectionVideoJunction>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `vid_section_video` (`section_id`,`video_id`) VALUES (?,?)"

      public override fun bind(statement: SqliteStatement, entity: VidSectionVideoJunction) {
        statement.bindText(1, entity.sectionId)
        statement.bindText(2, entity.videoId)
      }
    }
    // SET and WHERE take the same two fields, so a row matching the pair is rewritten with its own
    // values, and a pair not in the table changes nothing.
    this.__updateAdapterOfVidSectionVideoJunction = object :
        StatementExecutor<VidSectionVideoJunction>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `vid_section_video` SET `section_id` = ?,`video_id` = ? WHERE `section_id` = ? AND `video_id` = ?"

      public override fun bind(statement: SqliteStatement, entity: VidSectionVideoJunction) {
        statement.bindText(1, entity.sectionId)
        statement.bindText(2, entity.videoId)
        statement.bindText(3, entity.sectionId)
        statement.bindText(4, entity.videoId)
      }
    }
  }

  public override suspend fun insert(vararg item: VidSectionVideoJunction): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVidSectionVideoJunction.insertAndReturnIdsList(_connection, item)
  }

  /**
   * handleMultiple runs the statement once per item inside the one transaction, and the
   * affected-row count it yields is dropped.
   */
  public override suspend fun update(vararg item: VidSectionVideoJunction): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVidSectionVideoJunction.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<VidSectionVideoJunction>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVidSectionVideoJunction.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<VidSectionVideoJunction>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVidSectionVideoJunction.handleMultiple(_connection, items)
  }

  /**
   * LIKE treats sectionId as a pattern where % and _ are wildcards, so deleting "a_1" also clears
   * the links of section "aX1".
   */
  public override suspend fun deleteBySection(sectionId: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM vid_section_video WHERE section_id LIKE ?"
    val _stmt: SqliteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, sectionId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every link, so a later VideoDao.deleteUnused deletes every video.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM vid_section_video"
    val _stmt: SqliteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
