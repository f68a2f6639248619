/*
 * Carries out the astrology table operations declared by AstrologyDao. Writes go through two
 * adapters built in the constructor, which bind an AstrologyEntity's nine fields to INSERT OR
 * IGNORE and UPDATE OR IGNORE statements and run on a writable connection inside a transaction.
 * getAstrologyByType instead returns a Flow that reruns its SELECT whenever the astrology table
 * changes and maps each row back into an AstrologyEntity by column name. The bind positions in the
 * adapters and the names read in the query must match the table's columns, tid through index.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.AstrologyEntity
import androidx.room.EntityInsertAdapter
import kotlinx.coroutines.flow.Flow as Flow2
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
class AstrologyDao_Impl(
  __db: RoomDatabase,
) : AstrologyDao {
  private val __db: RoomDatabase

  /**
   * A row that would break a table constraint is skipped, leaving the stored row untouched rather
   * than refreshed.
   */
  private val __insertAdapterOfAstrologyEntity: EntityInsertAdapter<AstrologyEntity>

  private val __updateAdapterOfAstrologyEntity: StatementExecutor<AstrologyEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAstrologyEntity = object : EntityInsertAdapter<AstrologyEntity>() {
      // index is quoted with backticks because INDEX is an SQL keyword; the update statement
      // quotes it the same way.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `astrology` (`tid`,`term_name`,`term_uuid`,`image`,`related_content_id`,`parent_term`,`parent_uuid`,`term_link`,`index`) VALUES (?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SqliteStatement, entity: AstrologyEntity) {
        // tid is bound without a null check, so it must be set; the nullable text fields after it
        // bind SQL NULL when absent.
        statement.bindText(1, entity.tid)
        val _tmpTermName: String? = entity.termName
        if (_tmpTermName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTermName)
        }
        val _tmpTermUUID: String? = entity.termUUID
        if (_tmpTermUUID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTermUUID)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImage)
        }
        val _tmpRelatedContentId: String? = entity.relatedContentId
        if (_tmpRelatedContentId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpRelatedContentId)
        }
        val _tmpParentTerm: String? = entity.parentTerm
        if (_tmpParentTerm == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpParentTerm)
        }
        val _tmpParentUUID: String? = entity.parentUUID
        if (_tmpParentUUID == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpParentUUID)
        }
        val _tmpTermLink: String? = entity.termLink
        if (_tmpTermLink == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTermLink)
        }
        // The Int is widened to a long for SQLite, so no value is lost on write.
        statement.bindLong(9, entity.index.toLong())
      }
    }
    this.__updateAdapterOfAstrologyEntity = object : StatementExecutor<AstrologyEntity>() {
      // tid appears in SET and in WHERE, so rows are matched by their current tid and it is
      // rewritten with the same value; an entity with no stored row changes nothing.
      public override fun createQuery(): String = "UPDATE OR IGNORE `astrology` SET `tid` = ?,`term_name` = ?,`term_uuid` = ?,`image` = ?,`related_content_id` = ?,`parent_term` = ?,`parent_uuid` = ?,`term_link` = ?,`index` = ? WHERE `tid` = ?"

      public override fun bind(statement: SqliteStatement, entity: AstrologyEntity) {
        statement.bindText(1, entity.tid)
        val _tmpTermName: String? = entity.termName
        if (_tmpTermName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTermName)
        }
        val _tmpTermUUID: String? = entity.termUUID
        if (_tmpTermUUID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTermUUID)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImage)
        }
        val _tmpRelatedContentId: String? = entity.relatedContentId
        if (_tmpRelatedContentId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpRelatedContentId)
        }
        val _tmpParentTerm: String? = entity.parentTerm
        if (_tmpParentTerm == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpParentTerm)
        }
        val _tmpParentUUID: String? = entity.parentUUID
        if (_tmpParentUUID == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpParentUUID)
        }
        val _tmpTermLink: String? = entity.termLink
        if (_tmpTermLink == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTermLink)
        }
        statement.bindLong(9, entity.index.toLong())
        // The tenth parameter fills the WHERE clause and must stay after the nine SET values.
        statement.bindText(10, entity.tid)
      }
    }
  }

  /**
   * Clears the astrology table, blocking the calling thread until the transaction ends; open flows
   * from getAstrologyByType then emit an empty list.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM astrology"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The argument is bound as the LIKE pattern, so callers may pass % or _ wildcards. Without them
   * SQLite's LIKE matches the whole value ignoring ASCII case, so "abc" matches a parent_term of
   * "ABC". Rows whose parent_term is NULL never match.
   */
  public override fun getAstrologyByType(type: String): Flow2<List<AstrologyEntity>> {
    val _sql: String = "SELECT * FROM astrology WHERE parent_term LIKE ?"
    // false runs the query outside a transaction; naming astrology makes the flow rerun this block
    // and emit a fresh list after each write to that table.
    return createFlow(__db, false, arrayOf("astrology")) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, type)
        // Columns are looked up by name on each run, so the order of SELECT * does not matter, and
        // a missing column throws before any row is read.
        val _columnIndexOfTid: Int = getColumnIndexOrThrow(_stmt, "tid")
        val _columnIndexOfTermName: Int = getColumnIndexOrThrow(_stmt, "term_name")
        val _columnIndexOfTermUUID: Int = getColumnIndexOrThrow(_stmt, "term_uuid")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfRelatedContentId: Int = getColumnIndexOrThrow(_stmt, "related_content_id")
        val _columnIndexOfParentTerm: Int = getColumnIndexOrThrow(_stmt, "parent_term")
        val _columnIndexOfParentUUID: Int = getColumnIndexOrThrow(_stmt, "parent_uuid")
        val _columnIndexOfTermLink: Int = getColumnIndexOrThrow(_stmt, "term_link")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
        val _result: MutableList<AstrologyEntity> = ArrayList()
        // Each step moves to the next row until none remain; no match gives an empty list, not
        // null.
        while (_stmt.step()) {
          // Read without a null check, matching its non-null binding on write.
          val _tmpTid: String = _stmt.getText(_columnIndexOfTid)
          val _tmpTermName: String? = if (_stmt.isNull(_columnIndexOfTermName)) null else _stmt.getText(_columnIndexOfTermName)
          val _tmpTermUUID: String? = if (_stmt.isNull(_columnIndexOfTermUUID)) null else _stmt.getText(_columnIndexOfTermUUID)
          val _tmpImage: String? = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage)
          val _tmpRelatedContentId: String? = if (_stmt.isNull(_columnIndexOfRelatedContentId)) null else _stmt.getText(_columnIndexOfRelatedContentId)
          val _tmpParentTerm: String? = if (_stmt.isNull(_columnIndexOfParentTerm)) null else _stmt.getText(_columnIndexOfParentTerm)
          val _tmpParentUUID: String? = if (_stmt.isNull(_columnIndexOfParentUUID)) null else _stmt.getText(_columnIndexOfParentUUID)
          val _tmpTermLink: String? = if (_stmt.isNull(_columnIndexOfTermLink)) null else _stmt.getText(_columnIndexOfTermLink)
          // Read as a long and narrowed to Int; values written through this DAO came from an Int
          // and fit.
          val _tmpIndex: Int = _stmt.getLong(_columnIndexOfIndex).toInt()
          // Arguments are positional, so they must follow the AstrologyEntity constructor order.
          _result.add(AstrologyEntity(_tmpTid, _tmpTermName, _tmpTermUUID, _tmpImage, _tmpRelatedContentId, _tmpParentTerm, _tmpParentUUID, _tmpTermLink, _tmpIndex))
        }
        _result
      } finally {
        // The statement is closed on every run, including when a column lookup throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns one row id per entity, in input order, inside one writable transaction.
   */
  public override suspend fun insert(item: Array<out AstrologyEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfAstrologyEntity.insertAndReturnIdsList(_connection, item)
    _result
  }

  /**
   * Runs the update statement once per entity on the same connection.
   */
  public override suspend fun update(item: Array<out AstrologyEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAstrologyEntity.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<AstrologyEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfAstrologyEntity.insertAndReturnIdsList(_connection, items)
    _result
  }

  public override suspend fun update(items: List<AstrologyEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAstrologyEntity.handleMultiple(_connection, items)
  }

  public companion object {
    /**
     * Empty because tid, the text fields and index map straight to SQLite types without
     * converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
