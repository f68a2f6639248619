/*
 * Implements SourceDao on a RoomDatabase, writing SourceEntity rows to the source table. It uses
 * two statement adapters that are built once in init and reused by every call. Each insert and
 * update overload, for arrays and lists alike, runs its whole batch in one write transaction on a
 * suspending connection, so a failure rolls back the whole batch. deleteUnused removes sources
 * that no row of story_source_junction refers to.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class SourceDao_Impl(
  __db: RoomDatabase,
) : SourceDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSourceEntity: EntityInsertAdapter<SourceEntity>

  private val __updateAdapterOfSourceEntity: EntityDeleteOrUpdateAdapter<SourceEntity>
  init {
    this.__db = __db
    // OR IGNORE skips a row whose id clashes with a stored source instead of replacing it, so
    // insert never overwrites an existing source.
    this.__insertAdapterOfSourceEntity = object : EntityInsertAdapter<SourceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `source` (`id`,`name`,`link`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SourceEntity) {
        statement.bindText(1, entity.id)
        // A null name or link is written as SQL NULL. The id is bound as text with no null check.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLink)
        }
      }
    }
    this.__updateAdapterOfSourceEntity = object : EntityDeleteOrUpdateAdapter<SourceEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `source` SET `id` = ?,`name` = ?,`link` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SourceEntity) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLink)
        }
        // The id is bound twice, as the new value and as the WHERE key. An update therefore
        // matches rows by id and never changes the id, and an entity whose id is not stored
        // updates nothing.
        statement.bindText(4, entity.id)
      }
    }
  }

  public override suspend fun insert(item: Array<out SourceEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSourceEntity.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun update(item: Array<out SourceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSourceEntity.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<SourceEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSourceEntity.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<SourceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSourceEntity.handleMultiple(_connection, items)
  }

  /**
   * Deletes every source whose id appears as no source_id in the junction table; if the junction
   * table is empty, every source is deleted.
   */
  public override suspend fun deleteUnused(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |DELETE FROM source
        |             WHERE id NOT IN (SELECT DISTINCT source_id FROM story_source_junction)
        """.trimMargin()
    // use closes the statement after its single step, even if the step throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Empty because every column is bound as text directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
