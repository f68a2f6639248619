/*
 * Writes sponsor rows. Batch insert and update each run one prebuilt adapter over the items inside
 * a write transaction, and deleteUnused removes sponsors that no story links to. The two adapters
 * are created once in init and reused by every call; each one supplies its SQL and binds one
 * entity's fields to positional parameters.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.performSuspending

import androidx.room.RoomDatabase
import com.valnedor.sg.channel8news.content.database.entities.SponsorEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor
import kotlin.reflect.KClass

public class SponsorDao_Impl public constructor(
  __db: RoomDatabase,
) : SponsorDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSponsorEntity: EntityInsertAdapter<SponsorEntity>

  private val __updateAdapterOfSponsorEntity: StatementExecutor<SponsorEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSponsorEntity = object : EntityInsertAdapter<SponsorEntity>() {
      // A row that breaks a table constraint is skipped instead of aborting the batch.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `sponsor` (`id`,`name`,`url`,`image_url`) VALUES (?,?,?,?)"

      public override fun bind(statement: SqliteStatement, entity: SponsorEntity) {
        // Parameters follow the column order. The id is always bound as text, while name, url and
        // imageURL bind SQL NULL when absent.
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUrl)
        }
        val _tmpImageURL: String? = entity.imageURL
        if (_tmpImageURL == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageURL)
        }
      }
    }
    this.__updateAdapterOfSponsorEntity = object : StatementExecutor<SponsorEntity>() {
      // Parameter 5 finds the row by id, and SET writes the same id back, so the key never
      // changes. An id with no row updates nothing, and nothing is inserted.
      public override fun createQuery(): String = "UPDATE OR IGNORE `sponsor` SET `id` = ?,`name` = ?,`url` = ?,`image_url` = ? WHERE `id` = ?"

      public override fun bind(statement: SqliteStatement, entity: SponsorEntity) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUrl)
        }
        val _tmpImageURL: String? = entity.imageURL
        if (_tmpImageURL == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageURL)
        }
        statement.bindText(5, entity.id)
      }
    }
  }

  /**
   * The whole list is written in one transaction, and the result has one row id per item, in list
   * order.
   */
  public override suspend fun insert(items: List<SponsorEntity>): List<Long> = performSuspending(__db, false, true, { _connection: SqlConnection ->
    __insertAdapterOfSponsorEntity.insertAndReturnIdsList(_connection, items as Collection<SponsorEntity>)
  })

  public override suspend fun update(items: List<SponsorEntity>): Unit = performSuspending(__db, false, true, { _connection: SqlConnection ->
    __updateAdapterOfSponsorEntity.handleMultiple(_connection, items as Iterable<SponsorEntity>)
    Unit
  })

  public override suspend fun insert(item: Array<out SponsorEntity>): List<Long> = performSuspending(__db, false, true, { _connection: SqlConnection ->
    __insertAdapterOfSponsorEntity.insertAndReturnIdsList(_connection, item)
  })

  public override suspend fun update(item: Array<out SponsorEntity>): Unit = performSuspending(__db, false, true, { _connection: SqlConnection ->
    __updateAdapterOfSponsorEntity.handleMultiple(_connection, item)
    Unit
  })

  /**
   * Example: with sponsors s1 and s2 and junction rows that name only s1, s2 is deleted. If the
   * junction table is empty, every sponsor is deleted.
   */
  public override suspend fun deleteUnused(): Unit = performSuspending(__db, false, true, { _connection: SqlConnection ->
    val _stmt: SqliteStatement = _connection.prepare("DELETE FROM sponsor\n             WHERE id NOT IN (SELECT DISTINCT sponsor_id FROM story_sponsor_junction)")
    try {
      _stmt.step()
    } finally {
      // Closing in finally frees the statement even if the step throws.
      _stmt.close()
    }
    Unit
  })

  public companion object {
    // No type converters are needed because every column is bound as text or NULL.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
