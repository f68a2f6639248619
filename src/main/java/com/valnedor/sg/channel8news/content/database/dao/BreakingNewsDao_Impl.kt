/*
 * Stores and reads breaking_news rows on a RoomDatabase for BreakingNewsDao. Two statement
 * adapters are built once in init. They turn a BreakingNewsEntity into bound parameters for INSERT
 * OR IGNORE and UPDATE OR IGNORE, and the suspend insert and update overloads hand them a
 * connection inside a write transaction. findAvailable returns a Flow that reruns its SELECT
 * whenever breaking_news is invalidated and rebuilds each entity column by column, while
 * deleteExcept builds its NOT IN list at call time. Instant fields pass through AppDBConverter,
 * and the Boolean flag is stored as a 0/1 integer both ways.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.BreakingNewsEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BreakingNewsDao_Impl(
  __db: RoomDatabase,
) : BreakingNewsDao {
  /**
   * Every method takes its connections from this database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by both insert overloads, so the SQL text and binding logic
   * exist in one place.
   */
  private val __insertAdapterOfBreakingNewsEntity: EntityInsertAdapter<BreakingNewsEntity>

  private val __updateAdapterOfBreakingNewsEntity: EntityDeleteOrUpdateAdapter<BreakingNewsEntity>
  init {
    this.__db = __db
    // Binds the nine columns in the order of the column list, and nullable fields get bindNull so
    // SQL NULL survives the round trip. OR IGNORE makes a row that breaks a constraint be skipped
    // instead of aborting the batch.
    this.__insertAdapterOfBreakingNewsEntity = object : EntityInsertAdapter<BreakingNewsEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `breaking_news` (`uuid`,`info`,`field_label`,`field_headline`,`field_link_story`,`changed`,`field_disable_breaking_news`,`start`,`end`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BreakingNewsEntity) {
        statement.bindText(1, entity.uuid)
        val _tmpInfo: String? = entity.info
        if (_tmpInfo == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpInfo)
        }
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLabel)
        }
        val _tmpHeadline: String? = entity.headline
        if (_tmpHeadline == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHeadline)
        }
        val _tmpLinkStory: String? = entity.linkStory
        if (_tmpLinkStory == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLinkStory)
        }
        // changed, start and end go through AppDBConverter.fromInstant, and a null Long from it is
        // stored as NULL.
        val _tmp: Long? = AppDBConverter.fromInstant(entity.changed)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        // A nullable Boolean maps to NULL, 1 or 0. For example, false is bound as 0, which is
        // exactly what the field_disable_breaking_news = 0 test in findAvailable matches.
        val _tmpDisableBreakingNews: Boolean? = entity.disableBreakingNews
        val _tmp_1: Int?
        if (_tmpDisableBreakingNews == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpDisableBreakingNews) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        val _tmp_2: Long? = AppDBConverter.fromInstant(entity.startSchedule)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        val _tmp_3: Long? = AppDBConverter.fromInstant(entity.endSchedule)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_3)
        }
      }
    }
    // Uses the same nine bindings as the insert adapter plus a tenth for the WHERE clause, so the
    // row is found by its uuid and uuid is rewritten to the same value.
    this.__updateAdapterOfBreakingNewsEntity = object : EntityDeleteOrUpdateAdapter<BreakingNewsEntity>() {
      protected override fun createQuery(): String = "UPDATE OR IGNORE `breaking_news` SET `uuid` = ?,`info` = ?,`field_label` = ?,`field_headline` = ?,`field_link_story` = ?,`changed` = ?,`field_disable_breaking_news` = ?,`start` = ?,`end` = ? WHERE `uuid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BreakingNewsEntity) {
        statement.bindText(1, entity.uuid)
        val _tmpInfo: String? = entity.info
        if (_tmpInfo == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpInfo)
        }
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLabel)
        }
        val _tmpHeadline: String? = entity.headline
        if (_tmpHeadline == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHeadline)
        }
        val _tmpLinkStory: String? = entity.linkStory
        if (_tmpLinkStory == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLinkStory)
        }
        val _tmp: Long? = AppDBConverter.fromInstant(entity.changed)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        val _tmpDisableBreakingNews: Boolean? = entity.disableBreakingNews
        val _tmp_1: Int?
        if (_tmpDisableBreakingNews == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpDisableBreakingNews) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        val _tmp_2: Long? = AppDBConverter.fromInstant(entity.startSchedule)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        val _tmp_3: Long? = AppDBConverter.fromInstant(entity.endSchedule)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_3)
        }
        // Position 10 fills WHERE uuid = ?, which must carry the same uuid as position 1 so the
        // row updates in place.
        statement.bindText(10, entity.uuid)
      }
    }
  }

  /**
   * All items are inserted in one write transaction. The returned list has one row id per item in
   * input order, and a row skipped by OR IGNORE yields -1.
   */
  public override suspend fun insert(items: List<BreakingNewsEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBreakingNewsEntity.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun insert(vararg item: BreakingNewsEntity): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBreakingNewsEntity.insertAndReturnIdsList(_connection, item)
  }

  /**
   * The affected-row count from handleMultiple is dropped, so callers cannot tell whether any uuid
   * matched a stored row.
   */
  public override suspend fun update(vararg item: BreakingNewsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBreakingNewsEntity.handleMultiple(_connection, item)
  }

  public override suspend fun update(items: List<BreakingNewsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBreakingNewsEntity.handleMultiple(_connection, items)
  }

  public override fun findAvailable(instant: Instant): Flow<List<BreakingNewsEntity>> {
    // A row qualifies only when its disable flag is exactly 0, so a NULL flag is excluded, and
    // when the instant lies inside the optional start/end window, both ends inclusive. Example:
    // with start NULL and end equal to the instant the row is included; with start one second
    // after the instant it is excluded.
    val _sql: String = "SELECT breaking_news.* \n        FROM breaking_news\n        WHERE field_disable_breaking_news = 0\n        AND (start IS NULL OR start <= ?)\n        AND (`end` IS NULL OR `end` >= ?)"
    // createFlow reruns this block on every change to breaking_news. The instant bound below stays
    // the one passed in, so a window that closes later is only re-checked once the table changes.
    return createFlow(__db, false, arrayOf("breaking_news")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The same instant fills both placeholders, the first for start and the second for end.
        var _argIndex: Int = 1
        val _tmp: Long? = AppDBConverter.fromInstant(instant)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = AppDBConverter.fromInstant(instant)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        // Column positions are looked up once by name before stepping, and a missing column throws
        // rather than reading a wrong index.
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "field_label")
        val _columnIndexOfHeadline: Int = getColumnIndexOrThrow(_stmt, "field_headline")
        val _columnIndexOfLinkStory: Int = getColumnIndexOrThrow(_stmt, "field_link_story")
        val _columnIndexOfChanged: Int = getColumnIndexOrThrow(_stmt, "changed")
        val _columnIndexOfDisableBreakingNews: Int = getColumnIndexOrThrow(_stmt, "field_disable_breaking_news")
        val _columnIndexOfStartSchedule: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEndSchedule: Int = getColumnIndexOrThrow(_stmt, "end")
        val _result: MutableList<BreakingNewsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BreakingNewsEntity
          val _tmpUuid: String
          // uuid is read as non-null text with no isNull check, matching the non-null first
          // constructor argument.
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpInfo: String?
          if (_stmt.isNull(_columnIndexOfInfo)) {
            _tmpInfo = null
          } else {
            _tmpInfo = _stmt.getText(_columnIndexOfInfo)
          }
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpHeadline: String?
          if (_stmt.isNull(_columnIndexOfHeadline)) {
            _tmpHeadline = null
          } else {
            _tmpHeadline = _stmt.getText(_columnIndexOfHeadline)
          }
          val _tmpLinkStory: String?
          if (_stmt.isNull(_columnIndexOfLinkStory)) {
            _tmpLinkStory = null
          } else {
            _tmpLinkStory = _stmt.getText(_columnIndexOfLinkStory)
          }
          val _tmpChanged: Instant?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfChanged)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfChanged)
          }
          _tmpChanged = AppDBConverter.toInstant(_tmp_2)
          val _tmpDisableBreakingNews: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfDisableBreakingNews)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfDisableBreakingNews).toInt()
          }
          // Any nonzero integer reads back as true, and NULL stays null.
          _tmpDisableBreakingNews = _tmp_3?.let { it != 0 }
          val _tmpStartSchedule: Instant?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfStartSchedule)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfStartSchedule)
          }
          _tmpStartSchedule = AppDBConverter.toInstant(_tmp_4)
          val _tmpEndSchedule: Instant?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfEndSchedule)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfEndSchedule)
          }
          _tmpEndSchedule = AppDBConverter.toInstant(_tmp_5)
          _item = BreakingNewsEntity(_tmpUuid,_tmpInfo,_tmpLabel,_tmpHeadline,_tmpLinkStory,_tmpChanged,_tmpDisableBreakingNews,_tmpStartSchedule,_tmpEndSchedule)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose uuid is not in keepIds. The list size fixes the placeholder count, so
   * the SQL is built per call; for example, two ids give NOT IN (?,?). With an empty list SQLite
   * sees NOT IN (), which is true for every row, so the whole table is emptied.
   */
  public override suspend fun deleteExcept(keepIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM breaking_news")
    _stringBuilder.appendLine()
    _stringBuilder.append("            WHERE uuid NOT IN (")
    val _inputSize: Int = keepIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The delete runs as a write in its own transaction, with the SQL already fixed to the list
    // size.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order starting at 1, matching the placeholders appended above.
        // Duplicate ids only repeat a value and keep the same row.
        for (_item: String in keepIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step executes the DELETE, which returns no rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because the conversions here call AppDBConverter directly rather than
     * through a supplied converter instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
