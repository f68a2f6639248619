/*
 * Stores, updates, deletes and reads `astrology_details` rows through Room's connection helpers.
 * Two adapters map an entity's nine fields to statement placeholders, one for `INSERT OR IGNORE`
 * and one for `UPDATE OR IGNORE` keyed on `nid`. The suspend insert and update methods run those
 * adapters inside a write transaction, while the two delete methods block the calling thread.
 * `getAstrologyById` builds an `IN` query sized to its id list and returns a Flow that re-runs
 * whenever the table changes. The `content` list is kept as a single TEXT column, written with
 * `AppDBConverter.fromStringList` and read back with `toStringList`.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.AstrologyDetailsEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Every method reaches the database only through `__db`, using `performSuspending`,
 * `performBlocking` or `createFlow`.
 */
class AstrologyDetailsDao_Impl(
  private val __db: RoomDatabase,
) : AstrologyDetailsDao {
  /**
   * Placeholder positions 1 to 9 must stay aligned with the column list in `createQuery`; adding a
   * column means changing both together.
   */
  private val insertAdapter: EntityInsertAdapter<AstrologyDetailsEntity> = object :
      EntityInsertAdapter<AstrologyDetailsEntity>() {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `astrology_details` (`nid`,`date`,`content`,`name`,`short_title`,`icon`,`type`,`link`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: AstrologyDetailsEntity) {
      // `id` fills the `nid` column and is bound with no null branch, because the entity's
      // property is non-null here.
      statement.bindText(1, entity.id)
      val _tmpDate: String? = entity.date
      if (_tmpDate == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpDate)
      }
      // The list becomes one TEXT value; a null result binds SQL NULL instead of text.
      val _tmp: String? = AppDBConverter.fromStringList(entity.content)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp)
      }
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpName)
      }
      val _tmpShortTitle: String? = entity.shortTitle
      if (_tmpShortTitle == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpShortTitle)
      }
      val _tmpIcon: String? = entity.icon
      if (_tmpIcon == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpIcon)
      }
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpType)
      }
      val _tmpLink: String? = entity.link
      if (_tmpLink == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpLink)
      }
      val _tmpUuid: String? = entity.uuid
      if (_tmpUuid == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpUuid)
      }
    }
  }

  /**
   * The statement has ten placeholders: the first nine are the SET columns in insert order, and
   * the tenth is the WHERE key.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<AstrologyDetailsEntity> = object :
      EntityDeleteOrUpdateAdapter<AstrologyDetailsEntity>() {
    public override fun createQuery(): String =
        "UPDATE OR IGNORE `astrology_details` SET `nid` = ?,`date` = ?,`content` = ?,`name` = ?,`short_title` = ?,`icon` = ?,`type` = ?,`link` = ?,`uuid` = ? WHERE `nid` = ?"

    public override fun bind(statement: SQLiteStatement, entity: AstrologyDetailsEntity) {
      // `nid` is set to the same value it is matched on in the WHERE clause, so the key of an
      // updated row does not change.
      statement.bindText(1, entity.id)
      val _tmpDate: String? = entity.date
      if (_tmpDate == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpDate)
      }
      val _tmp: String? = AppDBConverter.fromStringList(entity.content)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp)
      }
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpName)
      }
      val _tmpShortTitle: String? = entity.shortTitle
      if (_tmpShortTitle == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpShortTitle)
      }
      val _tmpIcon: String? = entity.icon
      if (_tmpIcon == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpIcon)
      }
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpType)
      }
      val _tmpLink: String? = entity.link
      if (_tmpLink == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpLink)
      }
      val _tmpUuid: String? = entity.uuid
      if (_tmpUuid == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpUuid)
      }
      // If no row has this `nid`, the update changes nothing and raises no error.
      statement.bindText(10, entity.id)
    }
  }

  /**
   * `insertAndReturnIdsList` returns one row id per entity, in input order, with -1 where OR
   * IGNORE skipped the row; `BaseDao.insertOrUpdate` relies on those -1 entries to choose which
   * items to update. For example, inserting [a, b] when b's `nid` already exists returns [rowid,
   * -1].
   */
  public override suspend fun insert(item: Array<out AstrologyDetailsEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun insert(items: List<AstrologyDetailsEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, items)
  }

  /**
   * The update runs for each entity inside one write transaction (`false` means not read-only,
   * `true` means in a transaction), and no count of changed rows is returned.
   */
  public override suspend fun update(item: Array<out AstrologyDetailsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, item)
  }

  public override suspend fun update(items: List<AstrologyDetailsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, items)
  }

  /**
   * Unlike the suspend methods, this blocks the calling thread until the delete finishes.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM astrology_details"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The `finally` block closes the statement even when `step` throws.
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllById(id: String) {
    // Only rows whose nid equals id exactly are deleted.
    val _sql: String = "DELETE FROM astrology_details WHERE nid = ?"
    // This also blocks the calling thread and runs as a write transaction.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is rebuilt on every call because the number of placeholders depends on `ids.size`; for
   * three ids the clause reads `WHERE nid IN (?,?,?)`.
   */
  public override fun getAstrologyById(ids: List<String>): Flow<List<AstrologyDetailsEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM astrology_details")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE nid IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // `createFlow` runs the block once, then runs it again and emits a new list each time
    // `astrology_details` is invalidated, for example after the insert, update or delete methods
    // above.
    return createFlow(__db, false, arrayOf("astrology_details")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding starts at 1 and follows the list order; an id that appears twice is bound twice,
        // but each matching row is still returned only once.
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The column indexes are looked up by name once, before the row loop;
        // `getColumnIndexOrThrow` throws if a column is missing from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "nid")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfShortTitle: Int = getColumnIndexOrThrow(_stmt, "short_title")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _result: MutableList<AstrologyDetailsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: AstrologyDetailsEntity
          val _tmpId: String
          // `nid` is read with no null check, which matches the entity's non-null id.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpContent: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfContent)
          }
          // A NULL column reaches `toStringList` as null, mirroring the write path through
          // `fromStringList`.
          _tmpContent = AppDBConverter.toStringList(_tmp)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpShortTitle: String?
          if (_stmt.isNull(_columnIndexOfShortTitle)) {
            _tmpShortTitle = null
          } else {
            _tmpShortTitle = _stmt.getText(_columnIndexOfShortTitle)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpLink: String?
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink)
          }
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          // The arguments are positional, so their order must match `AstrologyDetailsEntity`'s
          // constructor parameters.
          _item_1 = AstrologyDetailsEntity(_tmpId,_tmpDate,_tmpContent,_tmpName,_tmpShortTitle,_tmpIcon,_tmpType,_tmpLink,_tmpUuid)
          _result.add(_item_1)
        }
        // The query has no ORDER BY, so the rows do not necessarily follow the order of `ids`.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
