/*
 * Saves hero media rows into the hero_media table and removes rows that no story or video links
 * to. Each HeroMediaEntity goes through one of two adapters built once in init. The insert adapter
 * binds eleven fields into an INSERT OR IGNORE. The update adapter binds the same eleven, then the
 * id again for the WHERE clause. Every public method passes its work to performSuspending on a
 * writable connection inside a transaction, so an exception rolls back the whole batch.
 * deleteUnused keeps only ids that the video and story junction tables reference, so media written
 * before its junction rows exist would be deleted by a call made in between.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class HeroMediaDao_Impl(
  __db: RoomDatabase,
) : HeroMediaDao {
  /**
   * Database handle used by every performSuspending call; it supplies the connection that the
   * adapters and the delete statement run on.
   */
  private val __db: RoomDatabase

  /**
   * Binds and runs the INSERT OR IGNORE; it is created once and reused by both insert overloads.
   */
  private val insertAdapter: EntityInsertAdapter<HeroMediaEntity>

  /**
   * Runs the UPDATE OR IGNORE once per entity and is shared by both update overloads.
   */
  private val updateAdapter: StatementExecutor<HeroMediaEntity>
  init {
    this.__db = __db
    this.insertAdapter = object : EntityInsertAdapter<HeroMediaEntity>() {
      // With OR IGNORE, an entity whose id already exists, or that breaks another constraint, is
      // skipped without an error. The rest of the batch still goes in, and the existing row keeps
      // its old values.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `hero_media` (`id`,`name`,`media_image_url`,`thumbnail_url`,`description`,`image16x9`,`image4x3`,`image2x3`,`image1x1`,`original`,`image9x16`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder positions follow the column order of the query above: position 1 is id, and
      // positions 2 to 11 run from name to image9x16. Reordering either side writes values into
      // the wrong columns without any error.
      public override fun bind(statement: SqliteStatement, entity: HeroMediaEntity) {
        // id is bound directly as text with no null branch, unlike every other field.
        statement.bindText(1, entity.id)
        // Every later field follows this pattern: null is written as SQL NULL, and any other value
        // is written as text.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpMediaImageUrl: String? = entity.mediaImageUrl
        if (_tmpMediaImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMediaImageUrl)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumbnailUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        val _tmpImage16x9: String? = entity.image16x9
        if (_tmpImage16x9 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpImage16x9)
        }
        val _tmpImage4x3: String? = entity.image4x3
        if (_tmpImage4x3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImage4x3)
        }
        val _tmpImage2x3: String? = entity.image2x3
        if (_tmpImage2x3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImage2x3)
        }
        val _tmpImage1x1: String? = entity.image1x1
        if (_tmpImage1x1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImage1x1)
        }
        // The entity's imageOriginal goes into the column named original, the one place here where
        // the property name and the column name differ beyond snake case.
        val _tmpImageOriginal: String? = entity.imageOriginal
        if (_tmpImageOriginal == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImageOriginal)
        }
        val _tmpImage9x16: String? = entity.image9x16
        if (_tmpImage9x16 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpImage9x16)
        }
      }
    }
    this.updateAdapter = object : StatementExecutor<HeroMediaEntity>() {
      // id is both set and matched, and entity.id fills both, so the key never changes. An entity
      // with no matching row updates nothing and raises no error, and OR IGNORE skips an entity
      // whose update would break a constraint.
      public override fun createQuery(): String = "UPDATE OR IGNORE `hero_media` SET `id` = ?,`name` = ?,`media_image_url` = ?,`thumbnail_url` = ?,`description` = ?,`image16x9` = ?,`image4x3` = ?,`image2x3` = ?,`image1x1` = ?,`original` = ?,`image9x16` = ? WHERE `id` = ?"

      // Positions 1 to 11 are bound exactly as in the insert adapter; position 12 fills the WHERE
      // placeholder.
      public override fun bind(statement: SqliteStatement, entity: HeroMediaEntity) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpMediaImageUrl: String? = entity.mediaImageUrl
        if (_tmpMediaImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMediaImageUrl)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumbnailUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        val _tmpImage16x9: String? = entity.image16x9
        if (_tmpImage16x9 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpImage16x9)
        }
        val _tmpImage4x3: String? = entity.image4x3
        if (_tmpImage4x3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImage4x3)
        }
        val _tmpImage2x3: String? = entity.image2x3
        if (_tmpImage2x3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImage2x3)
        }
        val _tmpImage1x1: String? = entity.image1x1
        if (_tmpImage1x1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImage1x1)
        }
        val _tmpImageOriginal: String? = entity.imageOriginal
        if (_tmpImageOriginal == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImageOriginal)
        }
        val _tmpImage9x16: String? = entity.image9x16
        if (_tmpImage9x16 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpImage9x16)
        }
        // Binding the id a second time selects the row to update; an entity with id "m1" binds
        // "m1" at 1 and at 12, so the row keyed "m1" is rewritten in place.
        statement.bindText(12, entity.id)
      }
    }
  }

  /**
   * Runs a single DELETE and returns nothing, so callers cannot tell how many rows were removed.
   */
  public override suspend fun deleteUnused(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM hero_media\n             WHERE id NOT IN (SELECT DISTINCT media_id FROM video_hero_media_junction)\n             AND id NOT IN (SELECT DISTINCT media_id FROM story_hero_media_junction)"
    val _stmt = _connection.prepare(_sql)
    try {
      // A DELETE returns no result rows, so one step runs it completely.
      _stmt.step()
    } finally {
      // Closing in finally releases the prepared statement even when step throws, before the
      // transaction unwinds.
      _stmt.close()
    }
  }

  /**
   * Returns one row id per entity in input order, with -1 for an entity skipped by OR IGNORE;
   * three entities where the second id already exists give [r1, -1, r3].
   */
  public override suspend fun insert(item: Array<out HeroMediaEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, item)
  }

  /**
   * Updates each entity in turn inside one transaction; an empty array runs no update.
   */
  public override suspend fun update(item: Array<out HeroMediaEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, item)
  }

  /**
   * Same as the array overload but takes a List; an empty list returns an empty list.
   */
  public override suspend fun insert(items: List<HeroMediaEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, items)
  }

  /**
   * List form of update, running one statement per entity as the array form does.
   */
  public override suspend fun update(items: List<HeroMediaEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, items)
  }

  public companion object {
    /**
     * Reports no type converter classes, since every field bound here is already a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
