package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.getColumnIndex
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import com.valnedor.sg.channel8news.content.database.entities.TtsPlaylistEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow as Flow2
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class TtsPlaylistDao_Impl(
  __db: RoomDatabase,
) : TtsPlaylistDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTtsPlaylistEntity: EntityInsertAdapter<TtsPlaylistEntity>

  private val __updateAdapterOfTtsPlaylistEntity: StatementExecutor<TtsPlaylistEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTtsPlaylistEntity = object : EntityInsertAdapter<TtsPlaylistEntity>()    {
      // OR IGNORE skips a row that breaks a uniqueness or other constraint instead of failing, so
      // an existing row is never overwritten by insert.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `tts_article` (`id`,`title`,`article_type`,`audio_id`,`audio_title`,`audio_duration`,`audio_publish_date`,`source_type`,`tts_category_english`,`tts_category_chinese`,`entity_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indices 1 to 11 follow the column list above; reordering either one silently shifts
      // values into the wrong columns.
      public override fun bind(statement: SqliteStatement, entity: TtsPlaylistEntity) {
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpArticleType: String? = entity.articleType
        if (_tmpArticleType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpArticleType)
        }
        val _tmpAudioId: String? = entity.audioId
        if (_tmpAudioId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAudioId)
        }
        val _tmpAudioTitle: String? = entity.audioTitle
        if (_tmpAudioTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAudioTitle)
        }
        val _tmpAudioDuration: Long? = entity.audioDuration
        if (_tmpAudioDuration == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpAudioDuration)
        }
        val _tmpAudioPublishDate: String? = entity.audioPublishDate
        if (_tmpAudioPublishDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAudioPublishDate)
        }
        // These four columns are non-null, so they are bound directly with no null branch.
        statement.bindText(8, entity.sourceType)
        statement.bindText(9, entity.ttsCategoryEnglish)
        statement.bindText(10, entity.ttsCategoryChinese)
        statement.bindText(11, entity.entityId)
      }
    }
    this.__updateAdapterOfTtsPlaylistEntity = object : StatementExecutor<TtsPlaylistEntity>()   {
      // Rows are matched by entity_id, not id, so id itself can be rewritten. A row whose
      // entity_id is absent is left untouched and nothing is inserted; a row whose new values
      // break a constraint is skipped without error.
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `tts_article` SET `id` = ?,`title` = ?,`article_type` = ?,`audio_id` = ?,`audio_title` = ?,`audio_duration` = ?,`audio_publish_date` = ?,`source_type` = ?,`tts_category_english` = ?,`tts_category_chinese` = ?,`entity_id` = ? WHERE `entity_id` = ?"

      public override fun bind(statement: SqliteStatement, entity: TtsPlaylistEntity) {
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpArticleType: String? = entity.articleType
        if (_tmpArticleType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpArticleType)
        }
        val _tmpAudioId: String? = entity.audioId
        if (_tmpAudioId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAudioId)
        }
        val _tmpAudioTitle: String? = entity.audioTitle
        if (_tmpAudioTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAudioTitle)
        }
        val _tmpAudioDuration: Long? = entity.audioDuration
        if (_tmpAudioDuration == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpAudioDuration)
        }
        val _tmpAudioPublishDate: String? = entity.audioPublishDate
        if (_tmpAudioPublishDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAudioPublishDate)
        }
        statement.bindText(8, entity.sourceType)
        statement.bindText(9, entity.ttsCategoryEnglish)
        statement.bindText(10, entity.ttsCategoryChinese)
        statement.bindText(11, entity.entityId)
        // WHERE clause argument: rows are matched by entity_id
        statement.bindText(12, entity.entityId)
      }
    }
  }

  /**
   * The call is not read-only and runs in a transaction, so if it throws partway through, the
   * whole batch is rolled back.
   */
  public override suspend fun insert(item: Array<out TtsPlaylistEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTtsPlaylistEntity.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun update(item: Array<out TtsPlaylistEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfTtsPlaylistEntity.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<TtsPlaylistEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTtsPlaylistEntity.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<TtsPlaylistEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfTtsPlaylistEntity.handleMultiple(_connection, items)
  }

  /**
   * Unlike the other writes, this call blocks the calling thread.
   */
  public override fun deleteAllBySourceName(source: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM tts_article WHERE tts_category_english LIKE ?"
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, source)
      // A single step runs the DELETE; it returns no rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getAll(): Flow2<List<TtsPlaylistEntity>> {
    val _sql: String = "SELECT * FROM tts_article"
    // The flow re-runs the query and emits again whenever tts_article changes.
    return createFlow(__db, true, arrayOf("tts_article")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter.
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndex(_stmt, "title")
        val _columnIndexOfArticleType: Int = getColumnIndex(_stmt, "article_type")
        val _columnIndexOfAudioId: Int = getColumnIndex(_stmt, "audio_id")
        val _columnIndexOfAudioTitle: Int = getColumnIndex(_stmt, "audio_title")
        val _columnIndexOfAudioDuration: Int = getColumnIndex(_stmt, "audio_duration")
        val _columnIndexOfAudioPublishDate: Int = getColumnIndex(_stmt, "audio_publish_date")
        val _columnIndexOfSourceType: Int = getColumnIndex(_stmt, "source_type")
        val _columnIndexOfTtsCategoryEnglish: Int = getColumnIndex(_stmt, "tts_category_english")
        val _columnIndexOfTtsCategoryChinese: Int = getColumnIndex(_stmt, "tts_category_chinese")
        val _columnIndexOfEntityId: Int = getColumnIndex(_stmt, "entity_id")
        val _result: MutableList<TtsPlaylistEntity> = mutableListOf()
        // An empty table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: TtsPlaylistEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpArticleType: String?
          if (_stmt.isNull(_columnIndexOfArticleType)) {
            _tmpArticleType = null
          } else {
            _tmpArticleType = _stmt.getText(_columnIndexOfArticleType)
          }
          val _tmpAudioId: String?
          if (_stmt.isNull(_columnIndexOfAudioId)) {
            _tmpAudioId = null
          } else {
            _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
          }
          val _tmpAudioTitle: String?
          if (_stmt.isNull(_columnIndexOfAudioTitle)) {
            _tmpAudioTitle = null
          } else {
            _tmpAudioTitle = _stmt.getText(_columnIndexOfAudioTitle)
          }
          val _tmpAudioDuration: Long?
          if (_stmt.isNull(_columnIndexOfAudioDuration)) {
            _tmpAudioDuration = null
          } else {
            _tmpAudioDuration = _stmt.getLong(_columnIndexOfAudioDuration)
          }
          val _tmpAudioPublishDate: String?
          if (_stmt.isNull(_columnIndexOfAudioPublishDate)) {
            _tmpAudioPublishDate = null
          } else {
            _tmpAudioPublishDate = _stmt.getText(_columnIndexOfAudioPublishDate)
          }
          val _tmpSourceType: String
          _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
          val _tmpTtsCategoryEnglish: String
          _tmpTtsCategoryEnglish = _stmt.getText(_columnIndexOfTtsCategoryEnglish)
          val _tmpTtsCategoryChinese: String
          _tmpTtsCategoryChinese = _stmt.getText(_columnIndexOfTtsCategoryChinese)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          // Arguments are positional and must follow the entity constructor's parameter order.
          _item = TtsPlaylistEntity(_tmpId,_tmpTitle,_tmpArticleType,_tmpAudioId,_tmpAudioTitle,_tmpAudioDuration,_tmpAudioPublishDate,_tmpSourceType,_tmpTtsCategoryEnglish,_tmpTtsCategoryChinese,_tmpEntityId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every field maps to TEXT or INTEGER directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
