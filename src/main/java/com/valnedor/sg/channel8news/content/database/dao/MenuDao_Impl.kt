/*
 * Implements MenuDao by running SQL against the menu table through Room. Writes run through
 * performSuspending in a writable transaction and pass rows to the insert and update adapters,
 * which bind each MenuEntity field to a statement parameter. Reads prepare a statement and look up
 * column indices by name. They then turn each row into a MenuEntity, mapping NULL columns to null
 * and the enabled integer back to a Boolean. Every prepared statement is closed in a finally
 * block, so a failing step or mapping does not leave it open.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import com.valnedor.sg.channel8news.content.database.entities.MenuEntity

import kotlinx.coroutines.flow.Flow as Flow2
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.EntityInsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

@Suppress("UNCHECKED_CAST")
public class MenuDao_Impl(
  __db: RoomDatabase,
) : MenuDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMenuEntity: EntityInsertAdapter<MenuEntity>

  private val __updateAdapterOfMenuEntity: StatementExecutor<MenuEntity>
  /**
   * Both adapters are created once per DAO and shared by every insert and update call; they keep
   * no row data between calls.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMenuEntity = MenuInsertAdapter()
    this.__updateAdapterOfMenuEntity = MenuUpdateAdapter()
  }

  /**
   * Runs in a writable transaction, so if a statement throws, none of the items stay inserted.
   * Rows skipped by INSERT OR IGNORE get -1 in the returned list, which keeps one id per input
   * item, in input order.
   */
  public override suspend fun insert(vararg item: MenuEntity): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMenuEntity.insertAndReturnIdsList(_connection, item)
    }
  }

  /**
   * Works like the vararg form; an empty list inserts nothing and returns an empty list.
   */
  public override suspend fun insert(items: List<MenuEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMenuEntity.insertAndReturnIdsList(_connection, items)
  }

  /**
   * Each item is matched to its row by uuid, and an item with no matching row changes nothing. The
   * affected-row count from handleMultiple is not returned, because the method returns Unit.
   */
  public override suspend fun update(vararg item: MenuEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMenuEntity.handleMultiple(_connection, item)
  }

  public override suspend fun update(items: List<MenuEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMenuEntity.handleMultiple(_connection, items)
  }

  /**
   * Clears the whole menu table inside a write transaction; an already empty table is not an
   * error.
   */
  public override suspend fun deleteAll() {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare("DELETE FROM menu")
      try {
        // A DELETE yields no result rows, so a single step runs it to completion.
        _stmt.step()
      }
      finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps only menu rows whose uuid appears among landing.uuid values (a landing page is stored
   * under its menu's uuid). If landing is empty, every menu row is deleted. If any landing.uuid
   * is NULL, NOT IN matches nothing and no row is deleted.
   */
  public override fun deleteUnused() {
    // Unlike deleteAll, this blocks the calling thread until the write transaction finishes.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare("""
          DELETE FROM menu 
                  WHERE uuid NOT IN 
                  (SELECT DISTINCT uuid FROM landing)
          """.trimIndent())
      try {
        _stmt.step()
      }
      finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only rows with enabled = 1. The query re-runs whenever the menu table
   * changes; changes to other tables do not re-emit. SQLite sorts NULL weights ahead of all
   * numbers.
   */
  public override fun getHomeEnabledMenuItems(): Flow2<List<MenuEntity>> {
    // Rows with enabled NULL or 0 are left out. Example: weights 3, NULL and 1 come back in the
    // order NULL, 1, 3.
    val _sql: String = "SELECT * FROM menu WHERE enabled = 1 ORDER BY weight ASC"
    return createFlow(__db, false, arrayOf("menu")) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name once per query run, not once per row; a missing column
        // throws before any row is read.
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
        val _columnIndexOfApiType: Int = getColumnIndexOrThrow(_stmt, "api_type")
        val _columnIndexOfFastUrl: Int = getColumnIndexOrThrow(_stmt, "fast_url")
        val _result: MutableList<MenuEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MenuEntity
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpId: Int
          // id is read as a 64-bit value and narrowed to Int, so a value outside the Int range
          // loses its high bits.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpWeight: Int?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          }
          val _tmpEnabled: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEnabled)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          }
          // Any nonzero value reads as true and NULL stays null; for example, 2 would map to true.
          _tmpEnabled = _tmp?.let { it != 0 }
          val _tmpScreenMode: String?
          if (_stmt.isNull(_columnIndexOfScreenMode)) {
            _tmpScreenMode = null
          } else {
            _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
          }
          val _tmpIconUrl: String?
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          }
          val _tmpApiType: String?
          if (_stmt.isNull(_columnIndexOfApiType)) {
            _tmpApiType = null
          } else {
            _tmpApiType = _stmt.getText(_columnIndexOfApiType)
          }
          val _tmpFastUrl: String?
          if (_stmt.isNull(_columnIndexOfFastUrl)) {
            _tmpFastUrl = null
          } else {
            _tmpFastUrl = _stmt.getText(_columnIndexOfFastUrl)
          }
          // Arguments are passed by position, so their order must match the MenuEntity
          // constructor.
          _item = MenuEntity(_tmpUuid,_tmpId,_tmpTitle,_tmpUri,_tmpWeight,_tmpEnabled,_tmpScreenMode,_tmpIconUrl,_tmpApiType,_tmpFastUrl)
          _result.add(_item)
        }
        _result
      }
      finally {
        _stmt.close()
      }
    }
  }

  public override fun getMenuItemById(uuid: String): MenuEntity? {
    val _sql: String = "SELECT * FROM menu WHERE uuid = ?"
    // Runs read-only and outside a transaction, holding the calling thread until the row is
    // mapped.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter indices start at 1; uuid fills the single ? in the WHERE clause.
        _stmt.bindText(_argIndex, uuid)
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
        val _columnIndexOfApiType: Int = getColumnIndexOrThrow(_stmt, "api_type")
        val _columnIndexOfFastUrl: Int = getColumnIndexOrThrow(_stmt, "fast_url")
        val _result: MenuEntity?
        if (_stmt.step()) {
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpWeight: Int?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          }
          val _tmpEnabled: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEnabled)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          }
          // Uses the same mapping as the list query: nonzero is true and NULL stays null.
          _tmpEnabled = _tmp?.let { it != 0 }
          val _tmpScreenMode: String?
          if (_stmt.isNull(_columnIndexOfScreenMode)) {
            _tmpScreenMode = null
          } else {
            _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
          }
          val _tmpIconUrl: String?
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          }
          val _tmpApiType: String?
          if (_stmt.isNull(_columnIndexOfApiType)) {
            _tmpApiType = null
          } else {
            _tmpApiType = _stmt.getText(_columnIndexOfApiType)
          }
          val _tmpFastUrl: String?
          if (_stmt.isNull(_columnIndexOfFastUrl)) {
            _tmpFastUrl = null
          } else {
            _tmpFastUrl = _stmt.getText(_columnIndexOfFastUrl)
          }
          _result = MenuEntity(_tmpUuid,_tmpId,_tmpTitle,_tmpUri,_tmpWeight,_tmpEnabled,_tmpScreenMode,_tmpIconUrl,_tmpApiType,_tmpFastUrl)
        } else {
          _result = null
        }
        _result
      }
      finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps straight to a String, Int or Boolean without a type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
