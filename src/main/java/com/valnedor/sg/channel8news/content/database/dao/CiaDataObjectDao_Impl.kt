/*
 * Writes ciadataobject rows through Room. Insert and update adapters, built once in the
 * constructor, bind an entity's id and title. Each write method runs an adapter or a raw DELETE on
 * a writable connection inside a transaction. Both statements use OR IGNORE, so a conflicting row
 * is skipped instead of raising an error.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.CiaDataObjectEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CiaDataObjectDao_Impl(
  private val db: RoomDatabase,
) : CiaDataObjectDao {
  private val insertAdapterOfCiaDataObjectEntity: EntityInsertAdapter<CiaDataObjectEntity>

  private val updateAdapterOfCiaDataObjectEntity: EntityDeleteOrUpdateAdapter<CiaDataObjectEntity>
  init {
    this.insertAdapterOfCiaDataObjectEntity = object :
        EntityInsertAdapter<CiaDataObjectEntity>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `ciadataobject` (`id`,`title`) VALUES (?,?)"

      // Both columns bind with bindText, which takes a non-null String, so id and title are never
      // NULL.
      public override fun bind(statement: SQLiteStatement, entity: CiaDataObjectEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
      }
    }
    this.updateAdapterOfCiaDataObjectEntity = object :
        EntityDeleteOrUpdateAdapter<CiaDataObjectEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `ciadataobject` SET `id` = ?,`title` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: CiaDataObjectEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        // The third parameter fills WHERE id = ?, so an entity whose id is not yet stored updates
        // nothing.
        statement.bindText(3, entity.id)
      }
    }
  }

  /**
   * Blocks the calling thread. If component_ciaobjectdata is empty, every row is deleted.
   */
  public override fun deleteUnused(): Unit = performBlocking(db, false, true) { _connection ->
    val _sql: String =
        "DELETE FROM ciadataobject \n        WHERE id NOT IN\n        (SELECT DISTINCT ciaobjectdata_id FROM component_ciaobjectdata)"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(db, false, true, { _connection ->
    val _sql: String = "DELETE FROM ciadataobject"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  })

  /**
   * Returns row ids in input order, with -1 for each entity that the OR IGNORE insert skipped.
   */
  public override suspend fun insert(item: Array<out CiaDataObjectEntity>): List<Long> = performSuspending(db, false, true,
      { _connection ->
    return@performSuspending insertAdapterOfCiaDataObjectEntity.insertAndReturnIdsList(_connection, item)
  })

  /**
   * The count of changed rows is discarded.
   */
  public override suspend fun update(item: Array<out CiaDataObjectEntity>): Unit = performSuspending(db, false, true,
      { _connection ->
    updateAdapterOfCiaDataObjectEntity.handleMultiple(_connection, item)
  })

  public override suspend fun insert(items: List<CiaDataObjectEntity>): List<Long> = performSuspending(db, false, true,
      { _connection ->
    return@performSuspending insertAdapterOfCiaDataObjectEntity.insertAndReturnIdsList(_connection, items)
  })

  public override suspend fun update(items: List<CiaDataObjectEntity>): Unit = performSuspending(db, false, true,
      { _connection ->
    updateAdapterOfCiaDataObjectEntity.handleMultiple(_connection, items)
  })

  /**
   * No type converters are needed, because both columns are text.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
