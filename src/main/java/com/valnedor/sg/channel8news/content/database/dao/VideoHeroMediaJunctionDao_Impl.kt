/*
 * Stores rows that link a video id to a media id in video_hero_media_junction. The insert and
 * update adapters are built once in init and run, like the delete, on a writable connection inside
 * a transaction through performSuspending. deleteByVideoId builds its SQL at call time, because
 * the IN clause needs one placeholder per id, and then binds the ids in list order. Both ids are
 * bound as non-null text in every statement.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.performSuspending

import androidx.room.RoomDatabase
import com.valnedor.sg.channel8news.content.database.entities.VideoHeroMediaJunction
import androidx.room.EntityInsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor
import androidx.room.util.appendPlaceholders

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class VideoHeroMediaJunctionDao_Impl(
  __db: RoomDatabase,
) : VideoHeroMediaJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVideoHeroMediaJunction: EntityInsertAdapter<VideoHeroMediaJunction>

  private val __updateAdapterOfVideoHeroMediaJunction: StatementExecutor<VideoHeroMediaJunction>
  init {
    this.__db = __db
    this.__insertAdapterOfVideoHeroMediaJunction = object : EntityInsertAdapter<VideoHeroMediaJunction>() {
      // A pair that is already stored is skipped by OR IGNORE, and its entry in the returned id
      // list is -1.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `video_hero_media_junction` (`video_id`,`media_id`) VALUES (?,?)"

      public override fun bind(statement: SqliteStatement, entity: VideoHeroMediaJunction) {
        statement.bindText(1, entity.videoId)
        statement.bindText(2, entity.mediaId)
      }
    }
    this.__updateAdapterOfVideoHeroMediaJunction = object : StatementExecutor<VideoHeroMediaJunction>() {
      // WHERE matches both ids and SET writes those same two values back, so a matching row ends
      // up with the same contents.
      public override fun createQuery(): String = "UPDATE OR IGNORE `video_hero_media_junction` SET `video_id` = ?,`media_id` = ? WHERE `video_id` = ? AND `media_id` = ?"

      public override fun bind(statement: SqliteStatement, entity: VideoHeroMediaJunction) {
        statement.bindText(1, entity.videoId)
        statement.bindText(2, entity.mediaId)
        statement.bindText(3, entity.videoId)
        statement.bindText(4, entity.mediaId)
      }
    }
  }

  public override suspend fun insert(item: Array<out VideoHeroMediaJunction>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoHeroMediaJunction.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun insert(items: List<VideoHeroMediaJunction>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoHeroMediaJunction.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(item: Array<out VideoHeroMediaJunction>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVideoHeroMediaJunction.handleMultiple(_connection, item)
  }

  public override suspend fun update(items: List<VideoHeroMediaJunction>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVideoHeroMediaJunction.handleMultiple(_connection, items)
  }

  /**
   * For a list of 3 ids the SQL becomes "... IN (?,?,?)"; an empty list gives "IN ()", which
   * SQLite accepts as matching no rows, so nothing is deleted.
   */
  public override suspend fun deleteByVideoId(videoId: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM video_hero_media_junction WHERE video_id IN (")
    // One "?" placeholder per video id in the IN clause
    appendPlaceholders(_stringBuilder, videoId.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        // Binding starts at 1 and moves forward one index per id, so the number of bound values
        // equals videoId.size, the same count used for the placeholders.
        var _argIndex: Int = 1
        for (_item: String in videoId) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step removes every junction row whose video_id is in the list.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because no type converter is used in this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
