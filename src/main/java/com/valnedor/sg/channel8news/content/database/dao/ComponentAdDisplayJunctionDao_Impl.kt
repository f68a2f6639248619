/*
 * Stores and removes links between component uuids and ad display ids in the component_ad_display
 * table. It covers the queries declared in ComponentAdDisplayJunctionDao plus the inherited insert
 * and update methods. Construction wires one insert adapter and one update adapter to the
 * database. Each public method then runs inside performSuspending on a writable connection within
 * a transaction. Each delete prepares its own statement and closes it in a finally block, so an
 * error while binding or stepping still releases it.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.ComponentAdDisplayJunction
import kotlin.reflect.KClass

@Suppress("unchecked_cast")
public class ComponentAdDisplayJunctionDao_Impl(
  __db: RoomDatabase,
) : ComponentAdDisplayJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfComponentAdDisplayJunction: EntityInsertAdapter<ComponentAdDisplayJunction>

  private val __updateAdapterOfComponentAdDisplayJunction: EntityDeleteOrUpdateAdapter<ComponentAdDisplayJunction>
  init {
    this.__db = __db
    this.__insertAdapterOfComponentAdDisplayJunction = object :
        EntityInsertAdapter<ComponentAdDisplayJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `component_ad_display` (`component_uuid`,`ad_display_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ComponentAdDisplayJunction) {
        statement.bindText(1, entity.componentUuid)
        // The entity's liveStreamId is what fills the ad_display_id column.
        statement.bindText(2, entity.liveStreamId)
      }
    }
    this.__updateAdapterOfComponentAdDisplayJunction = object :
        EntityDeleteOrUpdateAdapter<ComponentAdDisplayJunction>() {
      protected override fun createQuery(): String = "UPDATE OR IGNORE `component_ad_display` SET `component_uuid` = ?,`ad_display_id` = ? WHERE `component_uuid` = ? AND `ad_display_id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: ComponentAdDisplayJunction) {
        // SET and WHERE get the same pair, so for ("c1","d1") only an existing row holding both
        // values matches, and it keeps them.
        statement.bindText(1, entity.componentUuid)
        statement.bindText(2, entity.liveStreamId)
        statement.bindText(3, entity.componentUuid)
        statement.bindText(4, entity.liveStreamId)
      }
    }
  }

  /**
   * Because the match uses LIKE, % and _ inside componentUuid act as wildcards and ASCII letters
   * compare without regard to case, so "ab_" also removes rows for "abc".
   */
  public override suspend fun deleteByComponent(componentUuid: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM component_ad_display \n        WHERE component_uuid LIKE ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentUuid)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteExcepts(componentUuids: List<String>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM component_ad_display WHERE component_uuid NOT IN (")
    val _inputSize: Int = componentUuids.size
    // An empty list adds no placeholders and yields NOT IN (). Otherwise n ids give n question
    // marks, bound in list order starting at index 1.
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
   * Row ids come back one per entity, in the order the entities were given.
   */
  public override suspend fun insert(item: Array<out ComponentAdDisplayJunction>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfComponentAdDisplayJunction.insertAndReturnIdsList(_connection, item)
    _result
  }

  /**
   * Each entity runs through the same update statement, which rebinds its four slots for every
   * entity.
   */
  public override suspend fun update(item: Array<out ComponentAdDisplayJunction>): Unit =
  performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfComponentAdDisplayJunction.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<ComponentAdDisplayJunction>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfComponentAdDisplayJunction.insertAndReturnIdsList(_connection, items)
    _result
  }

  public override suspend fun update(items: List<ComponentAdDisplayJunction>): Unit =
  performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfComponentAdDisplayJunction.handleMultiple(_connection, items)
  }

  public companion object {
    /**
     * Empty because all columns are text and need no converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
