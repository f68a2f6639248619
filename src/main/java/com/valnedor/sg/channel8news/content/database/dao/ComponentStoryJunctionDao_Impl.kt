/*
 * Reads and writes rows of the component_story table, which pairs a component UUID with a story
 * ID. The constructor builds one insert adapter and one update adapter that bind the pair's two
 * text columns. Every write method runs its SQL through performSuspending in a writable
 * transaction, so a failing batch is rolled back as a whole. getAllStoryIds is a blocking,
 * read-only query that runs outside any transaction.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.ComponentStoryJunction
import androidx.sqlite.SQLiteStatement as d89
import androidx.room.EntityDeleteOrUpdateAdapter as e53
import androidx.room.EntityInsertAdapter as g53
import kotlin.reflect.KClass as wl5
import androidx.room.util.appendPlaceholders

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ComponentStoryJunctionDao_Impl(
  __db: RoomDatabase,
) : ComponentStoryJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfComponentStoryJunction: g53<ComponentStoryJunction>

  private val __updateAdapterOfComponentStoryJunction:
      e53<ComponentStoryJunction>

  init {
    this.__db = __db
    // OR IGNORE skips any pair that would break a table constraint instead of failing the whole
    // batch; parameter 1 is the component UUID and 2 the story ID.
    this.__insertAdapterOfComponentStoryJunction = object : g53<ComponentStoryJunction>()
        {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `component_story` (`component_uuid`,`story_id`) VALUES (?,?)"

      public override fun bind(statement: d89, entity: ComponentStoryJunction) {
        statement.bindText(1, entity.componentUuid)
        statement.bindText(2, entity.storyId)
      }
    }
    // The SET and WHERE clauses carry the same pair, bound twice from the entity, so a matched row
    // is rewritten with the values it already holds and no pair can be changed through this
    // adapter.
    this.__updateAdapterOfComponentStoryJunction = object : e53<ComponentStoryJunction>()
        {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `component_story` SET `component_uuid` = ?,`story_id` = ? WHERE `component_uuid` = ? AND `story_id` = ?"

      public override fun bind(statement: d89, entity: ComponentStoryJunction) {
        statement.bindText(1, entity.componentUuid)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.componentUuid)
        statement.bindText(4, entity.storyId)
      }
    }
  }

  /**
   * Returns one row ID per input entity, in the order given.
   */
  public override suspend fun insert(item: Array<out ComponentStoryJunction>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfComponentStoryJunction.insertAndReturnIdsList(_connection, item)
    _result
  }

  public override suspend fun update(vararg item: ComponentStoryJunction) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfComponentStoryJunction.handleMultiple(_connection, item)
    }
  }

  public override suspend fun insert(items: List<ComponentStoryJunction>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfComponentStoryJunction.insertAndReturnIdsList(_connection,
        items)
    _result
  }

  public override suspend fun update(items: List<ComponentStoryJunction>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfComponentStoryJunction.handleMultiple(_connection, items)
    }
  }

  /**
   * LIKE treats % and _ in the argument as wildcards and ignores ASCII case, so "ab_c" also
   * removes rows for "abXc".
   */
  public override suspend fun deleteByComponent(componentUuid: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = """
        |DELETE FROM component_story 
        |        WHERE component_uuid LIKE ?
        """.trimMargin()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, componentUuid)
        _stmt.step()
      }
    }
  }

  /**
   * For ["a","b"] the SQL becomes NOT IN (?,?) with "a" bound at index 1 and "b" at 2; an empty
   * list yields NOT IN (), which SQLite reads as true for every row, so all pairs are deleted.
   */
  public override suspend fun deleteExcepts(componentUuids: List<String>) {
    performSuspending(__db, false, true) { _connection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM component_story WHERE component_uuid NOT IN (")
      val _inputSize: Int = componentUuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        for (_item: String in componentUuids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * Blocks the calling thread and runs read-only outside a transaction; DISTINCT makes each story
   * ID appear once however many components link to it.
   */
  public override fun getAllStoryIds(): List<String> {
    val _sql: String = "SELECT DISTINCT story_id FROM component_story"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        buildList {
          while (_stmt.step()) {
            add(_stmt.getText(0))
          }
        }
      }
    }
  }

  public companion object {
    /**
     * Empty because both columns bind as plain text and need no type converter.
     */
    public fun getRequiredConverters(): List<wl5<*>> = emptyList()
  }
}
