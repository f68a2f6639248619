/*
 * Implements the hot_topic DAO on Room's SQLiteConnection API. Inserts and updates go through two
 * adapters built in the constructor. These adapters hold the SQL and copy each HotTopicEntity
 * field onto numbered placeholders, turning nullable numbers and booleans into SQL NULL or
 * integers. Each public method passes its work to performSuspending, or to performBlocking for
 * deleteUnused, which supplies a connection to a chain of companion helpers. The delete helpers
 * prepare their SQL text directly, while the other helpers reach the adapters only through the DAO
 * instance passed in. Both adapter fields must therefore be set in the constructor before any
 * call.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.HotTopicEntity
import kotlin.reflect.KClass

@Suppress("ktlint")
public class HotTopicDao_Impl : HotTopicDao {
  private val db: RoomDatabase

  private val insertAdapterOfHotTopicEntity: EntityInsertAdapter<HotTopicEntity>

  private val updateAdapterOfHotTopicEntity: EntityDeleteOrUpdateAdapter<HotTopicEntity>

  public constructor(db: RoomDatabase) {
    this.db = db
    this.insertAdapterOfHotTopicEntity = object : EntityInsertAdapter<HotTopicEntity>() {
      // OR IGNORE skips, without error, any entity whose row would break a constraint such as a
      // duplicate key, leaving the stored row as it was. The ten placeholders follow the column
      // order listed here.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `hot_topic` (`uuid`,`id`,`title`,`uri`,`weight`,`enabled`,`screen_mode`,`icon_url`,`api_type`,`external`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HotTopicEntity) {
        statement.bindText(1, entity.uuid)
        // Nullable numeric fields such as id and weight are widened to Long for binding, or bound
        // as NULL when absent.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpId.toLong())
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUri)
        }
        val _tmpWeight: Int? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpWeight.toLong())
        }
        // Booleans are stored as integers: for enabled, true binds 1, false binds 0 and null binds
        // NULL. external at position 10 follows the same rule.
        val _tmp: Int?
        val _tmpEnabled: Boolean? = entity.enabled
        _tmp = if (_tmpEnabled == null) {
          null
        } else {
          if (_tmpEnabled) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        val _tmpScreenMode: String? = entity.screenMode
        if (_tmpScreenMode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpScreenMode)
        }
        val _tmpIconUrl: String? = entity.iconUrl
        if (_tmpIconUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpIconUrl)
        }
        val _tmpApiType: String? = entity.apiType
        if (_tmpApiType == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpApiType)
        }
        val _tmp_1: Int?
        val _tmpExternal: Boolean? = entity.external
        _tmp_1 = if (_tmpExternal == null) {
          null
        } else {
          if (_tmpExternal) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_1.toLong())
        }
      }
    }
    this.updateAdapterOfHotTopicEntity = object : EntityDeleteOrUpdateAdapter<HotTopicEntity>() {
      // The row to change is found by uuid in the WHERE clause. UPDATE OR IGNORE skips an entity
      // whose new values would break a constraint instead of failing the call.
      public override fun createQuery(): String = "UPDATE OR IGNORE `hot_topic` SET `uuid` = ?,`id` = ?,`title` = ?,`uri` = ?,`weight` = ?,`enabled` = ?,`screen_mode` = ?,`icon_url` = ?,`api_type` = ?,`external` = ? WHERE `uuid` = ?"

      public override fun bind(statement: SQLiteStatement, entity: HotTopicEntity) {
        // Binding order must match the SET list plus one extra placeholder for the WHERE key,
        // eleven placeholders in total.
        statement.bindText(1, entity.uuid)
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpId.toLong())
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUri)
        }
        val _tmpWeight: Int? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpWeight.toLong())
        }
        val _tmp: Int?
        val _tmpEnabled: Boolean? = entity.enabled
        _tmp = if (_tmpEnabled == null) {
          null
        } else {
          if (_tmpEnabled) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        val _tmpScreenMode: String? = entity.screenMode
        if (_tmpScreenMode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpScreenMode)
        }
        val _tmpIconUrl: String? = entity.iconUrl
        if (_tmpIconUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpIconUrl)
        }
        val _tmpApiType: String? = entity.apiType
        if (_tmpApiType == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpApiType)
        }
        val _tmp_1: Int?
        val _tmpExternal: Boolean? = entity.external
        _tmp_1 = if (_tmpExternal == null) {
          null
        } else {
          if (_tmpExternal) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_1.toLong())
        }
        // Placeholder 11 is the WHERE uuid. Because it equals placeholder 1, the key keeps its
        // value, and an entity with an unknown uuid updates no row.
        statement.bindText(11, entity.uuid)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, so a multi-entity call commits
   * as one unit and rolls back entirely if any statement throws.
   */
  public override suspend fun insert(vararg item: HotTopicEntity): List<Long> = performSuspending(db, false, true) { _connection -> HotTopicDao_Impl.insertArrayStatement(this@HotTopicDao_Impl, item, _connection) }

  public override suspend fun insert(items: List<HotTopicEntity>): List<Long> = performSuspending(db, false, true) { _connection -> HotTopicDao_Impl.insertListStatement(this@HotTopicDao_Impl, items, _connection) }

  public override suspend fun update(vararg item: HotTopicEntity): Unit = performSuspending(db, false, true) { _connection -> HotTopicDao_Impl.updateArrayStatement(this@HotTopicDao_Impl, item, _connection) }

  public override suspend fun update(items: List<HotTopicEntity>): Unit = performSuspending(db, false, true) { _connection -> HotTopicDao_Impl.updateListStatement(this@HotTopicDao_Impl, items, _connection) }

  /**
   * Unlike the other methods this one is not suspend, so performBlocking holds the calling thread
   * until the delete finishes, inside a writable transaction.
   */
  public override fun deleteUnused(): Unit = performBlocking(db, false, true) { _connection -> HotTopicDao_Impl.deleteUnusedStatement(_connection) }

  public override suspend fun deleteAll(): Unit = performSuspending(db, false, true) { _connection -> HotTopicDao_Impl.deleteAllStatement(_connection) }

  public companion object {
    /**
     * Empty because no field needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()

    /**
     * `_connection` here is the DAO instance, used to reach its adapters, while `connection` is
     * the SQLite connection.
     */
    private fun insertArrayStatement(_connection: HotTopicDao_Impl, entitys: Array<out
        HotTopicEntity>, `connection`: SQLiteConnection): List<Long> = insertArrayLambda(_connection, entitys, `connection`)

    private fun updateArrayStatement(_connection: HotTopicDao_Impl, entitys: Array<out
        HotTopicEntity>, `connection`: SQLiteConnection): Unit = updateArrayLambda(_connection, entitys, `connection`)

    private fun updateListStatement(_connection: HotTopicDao_Impl, entitys: List<HotTopicEntity>,
        `connection`: SQLiteConnection): Unit = updateListLambda(_connection, entitys, `connection`)

    /**
     * A DELETE returns no rows, so one step runs the whole statement. The finally block releases
     * the prepared statement even when step throws.
     */
    private fun deleteAllLambda(sql: String, `connection`: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same pattern as deleteAllLambda: prepare, step once, close in finally.
     */
    private fun deleteUnusedLambda(sql: String, `connection`: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun insertListStatement(_connection: HotTopicDao_Impl, entitys: List<HotTopicEntity>,
        `connection`: SQLiteConnection): List<Long> = insertListLambda(_connection, entitys, `connection`)

    private fun deleteUnusedStatement(`connection`: SQLiteConnection) {
      // This text is what runs; it repeats the @Query on HotTopicDao. The subquery lists every
      // uuid in use, so an empty component_hot_topic deletes every hot topic. A uuid referenced
      // there once or many times survives.
      val sql: String = "DELETE FROM hot_topic \n        WHERE uuid NOT IN \n        (SELECT DISTINCT hot_topic_uuid FROM component_hot_topic)"
      deleteUnusedLambda(sql, `connection`)
    }

    private fun deleteAllStatement(`connection`: SQLiteConnection) {
      // No WHERE clause, so every row goes whether components reference it or not.
      val sql: String = "DELETE FROM hot_topic"
      deleteAllLambda(sql, `connection`)
    }

    /**
     * The adapter runs its INSERT for each entity on this connection and returns the resulting row
     * ids as a list.
     */
    private fun insertArrayLambda(_connection: HotTopicDao_Impl, entitys: Array<out HotTopicEntity>,
        `connection`: SQLiteConnection): List<Long> = _connection.insertAdapterOfHotTopicEntity.insertAndReturnIdsList(connection,
        entitys)

    private fun insertListLambda(_connection: HotTopicDao_Impl, entitys: List<HotTopicEntity>,
        `connection`: SQLiteConnection): List<Long> = _connection.insertAdapterOfHotTopicEntity.insertAndReturnIdsList(connection, entitys)

    private fun updateArrayLambda(_connection: HotTopicDao_Impl, entitys: Array<out HotTopicEntity>,
        `connection`: SQLiteConnection) {
        // handleMultiple runs the UPDATE for each entity. This function returns nothing, so
        // callers get no count of changed rows.
        _connection.updateAdapterOfHotTopicEntity.handleMultiple(connection, entitys)
    }

    private fun updateListLambda(_connection: HotTopicDao_Impl, entitys: List<HotTopicEntity>,
        `connection`: SQLiteConnection) {
        _connection.updateAdapterOfHotTopicEntity.handleMultiple(connection, entitys)
    }
  }
}
