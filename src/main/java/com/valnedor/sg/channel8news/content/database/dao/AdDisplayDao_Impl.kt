/*
 * Carries out the adDisplay table operations declared by AdDisplayDao against one RoomDatabase.
 * The constructor builds an insert adapter and an update adapter, each pairing a fixed SQL
 * statement with a bind step that copies an AdDisplayEntity's eight fields into numbered
 * parameters. The insert and update overloads hand arrays or lists to these adapters. Every
 * method, the two deletes included, runs its statement on a writable connection inside a
 * transaction.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.AdDisplayEntity
import androidx.room.EntityInsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

class AdDisplayDao_Impl(
  __db: RoomDatabase,
) : AdDisplayDao {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row that would break a table constraint is skipped and the stored
   * row stays as it was rather than being replaced.
   */
  private val __insertAdapterOfAdDisplayEntity: EntityInsertAdapter<AdDisplayEntity>

  /**
   * Rewrites every column of the row found by id; OR IGNORE skips a row whose new values would
   * break a constraint instead of failing the call.
   */
  private val __updateAdapterOfAdDisplayEntity: StatementExecutor<AdDisplayEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAdDisplayEntity = object : EntityInsertAdapter<AdDisplayEntity>() {
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `adDisplay` (`id`,`uuid`,`type`,`networkCode`,`adUnit1`,`adUnit2`,`sizes`,`device`) VALUES (?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SqliteStatement, entity: AdDisplayEntity) {
        // id is bound without a null check, so it must be set; each later field binds SQL NULL
        // when absent, at the position of its column in the statement.
        statement.bindText(1, entity.id)
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUuid)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpNetworkCode: String? = entity.networkCode
        if (_tmpNetworkCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNetworkCode)
        }
        val _tmpAdUnit1: String? = entity.adUnit1
        if (_tmpAdUnit1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAdUnit1)
        }
        val _tmpAdUnit2: String? = entity.adUnit2
        if (_tmpAdUnit2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAdUnit2)
        }
        val _tmpSizes: String? = entity.sizes
        if (_tmpSizes == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSizes)
        }
        val _tmpDevice: String? = entity.device
        if (_tmpDevice == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDevice)
        }
      }
    }
    this.__updateAdapterOfAdDisplayEntity = object : StatementExecutor<AdDisplayEntity>() {
      // id is bound twice, as the first SET value and as the WHERE value, so the key is written
      // back unchanged and an entity with no stored row updates nothing.
      public override fun createQuery(): String = "UPDATE OR IGNORE `adDisplay` SET `id` = ?,`uuid` = ?,`type` = ?,`networkCode` = ?,`adUnit1` = ?,`adUnit2` = ?,`sizes` = ?,`device` = ? WHERE `id` = ?"

      public override fun bind(statement: SqliteStatement, entity: AdDisplayEntity) {
        statement.bindText(1, entity.id)
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUuid)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpNetworkCode: String? = entity.networkCode
        if (_tmpNetworkCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNetworkCode)
        }
        val _tmpAdUnit1: String? = entity.adUnit1
        if (_tmpAdUnit1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAdUnit1)
        }
        val _tmpAdUnit2: String? = entity.adUnit2
        if (_tmpAdUnit2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAdUnit2)
        }
        val _tmpSizes: String? = entity.sizes
        if (_tmpSizes == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSizes)
        }
        val _tmpDevice: String? = entity.device
        if (_tmpDevice == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDevice)
        }
        // Must stay the ninth parameter to fill the WHERE clause; left unbound it would act as
        // NULL and match no row.
        statement.bindText(9, entity.id)
      }
    }
  }

  /**
   * Deletes ad displays that no component_ad_display row references through ad_display_id,
   * blocking the calling thread. Example: with ids A and B stored and only A referenced, B is
   * removed. An empty component_ad_display clears the table, and if any ad_display_id is NULL the
   * NOT IN test is never true, so nothing is deleted.
   */
  public override fun deleteUnused() {
    val _sql: String = "DELETE FROM adDisplay \n        WHERE id NOT IN \n        (SELECT DISTINCT ad_display_id FROM component_ad_display)"
    // false marks the work as a write and true wraps it in a transaction; every method here uses
    // the same flags.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close()
      }
    }
  }

  /**
   * Suspends instead of blocking and removes every row whether or not it is still referenced.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM adDisplay"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one row id per entity, in input order.
   */
  public override suspend fun insert(item: Array<out AdDisplayEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfAdDisplayEntity.insertAndReturnIdsList(_connection, item)
    _result
  }

  public override suspend fun update(item: Array<out AdDisplayEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAdDisplayEntity.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<AdDisplayEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfAdDisplayEntity.insertAndReturnIdsList(_connection, items)
    _result
  }

  public override suspend fun update(items: List<AdDisplayEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAdDisplayEntity.handleMultiple(_connection, items)
  }

  public companion object {
    /**
     * Empty because every field is bound as plain text or NULL.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
