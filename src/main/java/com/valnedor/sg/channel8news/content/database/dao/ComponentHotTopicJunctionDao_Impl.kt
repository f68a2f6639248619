package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.ComponentHotTopicJunction
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class ComponentHotTopicJunctionDao_Impl(
  __db: RoomDatabase,
) : ComponentHotTopicJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfComponentHotTopicJunction: EntityInsertAdapter<ComponentHotTopicJunction>

  private val __updateAdapterOfComponentHotTopicJunction: EntityDeleteOrUpdateAdapter<ComponentHotTopicJunction>

  init {
    this.__db = __db
    this.__insertAdapterOfComponentHotTopicJunction = object : EntityInsertAdapter<ComponentHotTopicJunction>() {
      // Duplicate (component_uuid, hot_topic_uuid) pairs are skipped rather than failing the batch, and
      // each skipped row comes back as -1 in the returned id list.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `component_hot_topic` (`component_uuid`,`hot_topic_uuid`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ComponentHotTopicJunction) {
        statement.bindText(1, entity.componentUuid)
        statement.bindText(2, entity.hotTopicUUId)
      }
    }
    this.__updateAdapterOfComponentHotTopicJunction = object : EntityDeleteOrUpdateAdapter<ComponentHotTopicJunction>() {
      // The row is matched on both columns and set to the same values, so only an identical
      // existing pair is touched. Constraint conflicts are skipped.
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `component_hot_topic` SET `component_uuid` = ?,`hot_topic_uuid` = ? WHERE `component_uuid` = ? AND `hot_topic_uuid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ComponentHotTopicJunction) {
        statement.bindText(1, entity.componentUuid)
        statement.bindText(2, entity.hotTopicUUId)
        // Parameters 3 and 4 repeat 1 and 2 because the key is the whole pair.
        statement.bindText(3, entity.componentUuid)
        statement.bindText(4, entity.hotTopicUUId)
      }
    }
  }

  /**
   * Each call runs in one write transaction, so an exception from any item rolls back the whole
   * batch.
   */
  public override suspend fun insert(vararg item: ComponentHotTopicJunction): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfComponentHotTopicJunction.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun update(vararg item: ComponentHotTopicJunction): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfComponentHotTopicJunction.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<ComponentHotTopicJunction>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfComponentHotTopicJunction.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<ComponentHotTopicJunction>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfComponentHotTopicJunction.handleMultiple(_connection, items)
  }

  public override suspend fun deleteByComponent(componentUuid: String) {
    // LIKE treats % and _ in componentUuid as wildcards and ignores ASCII case.
    val _sql: String = "DELETE FROM component_hot_topic \n        WHERE component_uuid LIKE ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when binding or stepping throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, componentUuid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteExcepts(componentUuids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM component_hot_topic WHERE component_uuid NOT IN (")
    val _inputSize: Int = componentUuids.size
    // An empty list yields NOT IN (), which SQLite treats as true for every row, so all rows are
    // deleted. The list length is capped by SQLite's host-parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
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
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
