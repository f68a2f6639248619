/*
 * Stores and removes links between CIA object data ids and item ids in the ciaobjectdata_itemcia
 * table through Room's SQLite connection API. The constructor builds one insert adapter and one
 * update adapter for the given database. Each public method runs through performSuspending on a
 * writable connection inside a transaction. It either hands entities to an adapter or prepares,
 * binds, steps and closes a single delete statement. Together the two deletes let a caller clear
 * one id's links or keep only the links of listed ids.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.CiaObjectDataItemCIAJunction
import kotlin.reflect.KClass

@Suppress("unchecked_cast")
public class CiaObjectDataItemCIAJunctionDao_Impl(
  __db: RoomDatabase,
) : CiaObjectDataItemCIAJunctionDao {
  /**
   * Database given at construction; every method passes it to performSuspending, so all work runs
   * on its connections.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfCiaObjectDataItemCIAJunction:
      EntityInsertAdapter<CiaObjectDataItemCIAJunction>

  private val __updateAdapterOfCiaObjectDataItemCIAJunction:
      EntityDeleteOrUpdateAdapter<CiaObjectDataItemCIAJunction>
  init {
    this.__db = __db
    // With OR IGNORE, a row that breaks a table constraint is skipped instead of failing the whole
    // batch.
    this.__insertAdapterOfCiaObjectDataItemCIAJunction = object :
        EntityInsertAdapter<CiaObjectDataItemCIAJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `ciaobjectdata_itemcia` (`ciaobjectdata_id`,`itemcia_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: CiaObjectDataItemCIAJunction) {
        // Slot 1 takes cidObjectDataId and slot 2 takes itemciaId, following the column order in
        // the query above.
        statement.bindText(1, entity.cidObjectDataId)
        statement.bindText(2, entity.itemciaId)
      }
    }
    this.__updateAdapterOfCiaObjectDataItemCIAJunction = object :
        EntityDeleteOrUpdateAdapter<CiaObjectDataItemCIAJunction>() {
      protected override fun createQuery(): String = "UPDATE OR IGNORE `ciaobjectdata_itemcia` SET `ciaobjectdata_id` = ?,`itemcia_id` = ? WHERE `ciaobjectdata_id` = ? AND `itemcia_id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: CiaObjectDataItemCIAJunction) {
        // The same two values fill SET and WHERE: for ("a","b") only the row with ciaobjectdata_id
        // 'a' and itemcia_id 'b' matches, and it receives those same values again.
        statement.bindText(1, entity.cidObjectDataId)
        statement.bindText(2, entity.itemciaId)
        statement.bindText(3, entity.cidObjectDataId)
        statement.bindText(4, entity.itemciaId)
      }
    }
  }

  /**
   * Deletes only the rows whose ciaobjectdata_id equals componentUuid exactly.
   */
  public override suspend fun deleteByCiaObjectData(componentUuid: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ciaobjectdata_itemcia \n        WHERE ciaobjectdata_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentUuid)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits one placeholder per list entry, so three ids give NOT IN (?,?,?). It binds them in list
   * order from index 1 and removes every row whose ciaobjectdata_id is not listed.
   */
  public override suspend fun deleteExcepts(componentUuids: List<String>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ciaobjectdata_itemcia WHERE ciaobjectdata_id NOT IN (")
    val _inputSize: Int = componentUuids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in componentUuids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Every entity goes through the one prepared insert statement, and one row id comes back per
   * entity in input order.
   */
  public override suspend fun insert(item: Array<out CiaObjectDataItemCIAJunction>): List<Long> = performSuspending(__db, false,
      true) { _connection ->
    val _result: List<Long> = __insertAdapterOfCiaObjectDataItemCIAJunction.insertAndReturnIdsList(_connection, item)
    _result
  }

  public override suspend fun update(item: Array<out CiaObjectDataItemCIAJunction>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfCiaObjectDataItemCIAJunction.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<CiaObjectDataItemCIAJunction>): List<Long> = performSuspending(__db, false,
      true) { _connection ->
    val _result: List<Long> = __insertAdapterOfCiaObjectDataItemCIAJunction.insertAndReturnIdsList(_connection, items)
    _result
  }

  public override suspend fun update(items: List<CiaObjectDataItemCIAJunction>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfCiaObjectDataItemCIAJunction.handleMultiple(_connection, items)
  }

  public companion object {
    /**
     * Empty because every column here is bound as plain text and needs no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
