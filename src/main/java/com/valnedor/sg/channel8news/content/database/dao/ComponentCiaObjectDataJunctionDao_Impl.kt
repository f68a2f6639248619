/*
 * Room data access for the component_ciaobjectdata junction, where each row pairs a component_uuid
 * with a ciaobjectdata_id, both stored as text. The insert and update statements are fixed once in
 * init as adapters; the deletes prepare their SQL on every call. Each public method runs through
 * performSuspending as a write inside a transaction, so a batch lands entirely or not at all. The
 * only state is the database handle and the two adapters.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.ComponentCiaObjectDataJunction
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class ComponentCiaObjectDataJunctionDao_Impl(
  __db: RoomDatabase,
) : ComponentCiaObjectDataJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfComponentCiaObjectDataJunction: EntityInsertAdapter<ComponentCiaObjectDataJunction>

  private val __updateAdapterOfComponentCiaObjectDataJunction: EntityDeleteOrUpdateAdapter<ComponentCiaObjectDataJunction>

  init {
    this.__db = __db
    // A pair that would violate a table constraint, such as an existing key, is passed over
    // silently rather than raising.
    this.__insertAdapterOfComponentCiaObjectDataJunction = object : EntityInsertAdapter<ComponentCiaObjectDataJunction>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `component_ciaobjectdata` (`component_uuid`,`ciaobjectdata_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ComponentCiaObjectDataJunction) {
        statement.bindText(1, entity.componentUuid)
        // The entity's cidObjectDataId fills the ciaobjectdata_id column.
        statement.bindText(2, entity.cidObjectDataId)
      }
    }
    this.__updateAdapterOfComponentCiaObjectDataJunction = object : EntityDeleteOrUpdateAdapter<ComponentCiaObjectDataJunction>() {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `component_ciaobjectdata` SET `component_uuid` = ?,`ciaobjectdata_id` = ? WHERE `component_uuid` = ? AND `ciaobjectdata_id` = ?"

      // The same two values feed both the SET clause and the WHERE match, so a row that is found
      // keeps the values it already had.
      protected override fun bind(statement: SQLiteStatement, entity: ComponentCiaObjectDataJunction) {
        statement.bindText(1, entity.componentUuid)
        statement.bindText(2, entity.cidObjectDataId)
        statement.bindText(3, entity.componentUuid)
        statement.bindText(4, entity.cidObjectDataId)
      }
    }
  }

  public override suspend fun insert(vararg item: ComponentCiaObjectDataJunction): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfComponentCiaObjectDataJunction.insertAndReturnIdsList(_connection, item)
  }

  /**
   * handleMultiple runs the update once for each item, all within the single transaction opened
   * here.
   */
  public override suspend fun update(vararg item: ComponentCiaObjectDataJunction): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfComponentCiaObjectDataJunction.handleMultiple(_connection, item)
  }

  /**
   * Same work as the vararg overload, for callers that already hold a List.
   */
  public override suspend fun insert(items: List<ComponentCiaObjectDataJunction>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfComponentCiaObjectDataJunction.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<ComponentCiaObjectDataJunction>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfComponentCiaObjectDataJunction.handleMultiple(_connection, items)
  }

  public override suspend fun deleteByComponent(componentUuid: String) {
    // LIKE treats % and _ in componentUuid as wildcards and compares ASCII letters without regard
    // to case, so this can match more than one exact uuid.
    val _sql: String = "DELETE FROM component_ciaobjectdata \n        WHERE component_uuid LIKE ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, componentUuid)
        _stmt.step()
      } finally {
        // The statement is closed whether or not step succeeds.
        _stmt.close()
      }
    }
  }

  /**
   * Keeps only the rows whose component_uuid appears in the list; with an empty list the clause
   * becomes NOT IN (), which SQLite allows and which removes every row.
   */
  public override suspend fun deleteExcepts(componentUuids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM component_ciaobjectdata WHERE component_uuid NOT IN (")
    val _inputSize: Int = componentUuids.size
    // Adds one ? per uuid, so two uuids give NOT IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding follows list order, so the nth uuid fills the nth placeholder, starting at index
        // 1.
        for (_item: String in componentUuids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converters are needed because both columns bind directly as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
