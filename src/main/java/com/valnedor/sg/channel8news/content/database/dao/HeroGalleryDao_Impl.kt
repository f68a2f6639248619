/*
 * Caches hero gallery rows in the hero_gallery table: eleven columns keyed by a text id, with
 * weight as an integer and the other nine as nullable text. Inserts and updates go through two
 * adapters built once in the constructor. Their bind methods map entity fields to parameter
 * positions in the same column order as their SQL, so a new column must be added to the SQL, both
 * binds and the reader together. Writes run in a writable transaction via performSuspending.
 * deleteUnused prunes galleries that no story links to, and getGalleryInfo is a blocking read that
 * builds at most one entity from the first matching row.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity
import androidx.sqlite.SQLiteStatement as d89
import androidx.room.EntityDeleteOrUpdateAdapter as e53
import androidx.room.EntityInsertAdapter as g53
import kotlin.reflect.KClass as wl5
import androidx.room.util.getColumnIndexOrThrow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class HeroGalleryDao_Impl(
  __db: RoomDatabase,
) : HeroGalleryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfHeroGalleryEntity: g53<HeroGalleryEntity>

  private val __updateAdapterOfHeroGalleryEntity: e53<HeroGalleryEntity>

  init {
    this.__db = __db
    // OR IGNORE skips any row that would break a table constraint and leaves the stored row as it
    // is, instead of failing the batch.
    this.__insertAdapterOfHeroGalleryEntity = object : g53<HeroGalleryEntity>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `hero_gallery` (`id`,`weight`,`name`,`media_image_url`,`thumbnail_url`,`description`,`image16x9`,`image4x3`,`image2x3`,`image1x1`,`original`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters follow the column list above: 1 is id, 2 is weight, and 3 to 11 are the
      // nullable text fields. Each of those is bound as NULL when the field is null, so SQLite
      // stores a real NULL rather than text.
      public override fun bind(statement: d89, entity: HeroGalleryEntity) {
        statement.bindText(1, entity.id)
        // weight is an Int widened to Long because the statement binds only 64-bit integers; the
        // reader narrows it back with toInt.
        statement.bindLong(2, entity.weight.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        val _tmpMediaImageUrl: String? = entity.mediaImageUrl
        if (_tmpMediaImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMediaImageUrl)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpThumbnailUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        val _tmpImage16x9: String? = entity.image16x9
        if (_tmpImage16x9 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImage16x9)
        }
        val _tmpImage4x3: String? = entity.image4x3
        if (_tmpImage4x3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImage4x3)
        }
        val _tmpImage2x3: String? = entity.image2x3
        if (_tmpImage2x3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImage2x3)
        }
        val _tmpImage1x1: String? = entity.image1x1
        if (_tmpImage1x1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImage1x1)
        }
        val _tmpImageOriginal: String? = entity.imageOriginal
        if (_tmpImageOriginal == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpImageOriginal)
        }
      }
    }
    // Every column, including id, is rewritten, but the WHERE clause matches on the entity's own
    // id. A row is therefore found only by the id it already has, ids cannot be renamed this way,
    // and a gallery with no stored row is left alone.
    this.__updateAdapterOfHeroGalleryEntity = object : e53<HeroGalleryEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `hero_gallery` SET `id` = ?,`weight` = ?,`name` = ?,`media_image_url` = ?,`thumbnail_url` = ?,`description` = ?,`image16x9` = ?,`image4x3` = ?,`image2x3` = ?,`image1x1` = ?,`original` = ? WHERE `id` = ?"

      public override fun bind(statement: d89, entity: HeroGalleryEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.weight.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        val _tmpMediaImageUrl: String? = entity.mediaImageUrl
        if (_tmpMediaImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMediaImageUrl)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpThumbnailUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        val _tmpImage16x9: String? = entity.image16x9
        if (_tmpImage16x9 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImage16x9)
        }
        val _tmpImage4x3: String? = entity.image4x3
        if (_tmpImage4x3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImage4x3)
        }
        val _tmpImage2x3: String? = entity.image2x3
        if (_tmpImage2x3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImage2x3)
        }
        val _tmpImage1x1: String? = entity.image1x1
        if (_tmpImage1x1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImage1x1)
        }
        val _tmpImageOriginal: String? = entity.imageOriginal
        if (_tmpImageOriginal == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpImageOriginal)
        }
        // Parameter 12 is the WHERE id and must stay last because it follows the eleven SET
        // placeholders.
        statement.bindText(12, entity.id)
      }
    }
  }

  /**
   * Returns one row ID per input gallery, in the order given.
   */
  public override suspend fun insert(item: Array<out HeroGalleryEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfHeroGalleryEntity.insertAndReturnIdsList(_connection,
        item)
    _result
  }

  /**
   * Each gallery is updated by its own statement inside one transaction; the count of changed rows
   * is discarded.
   */
  public override suspend fun update(item: Array<out HeroGalleryEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfHeroGalleryEntity.handleMultiple(_connection, item)
    }
  }

  public override suspend fun insert(items: List<HeroGalleryEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfHeroGalleryEntity.insertAndReturnIdsList(_connection,
        items)
    _result
  }

  public override suspend fun update(items: List<HeroGalleryEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfHeroGalleryEntity.handleMultiple(_connection, items)
    }
  }

  /**
   * Deletes galleries whose id is absent from story_hero_gallery_junction, so junction rows must
   * be removed first for their galleries to go. If any junction row holds a NULL hero_gallery_id,
   * NOT IN evaluates to NULL for every gallery and nothing is deleted.
   */
  public override suspend fun deleteUnused() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String =
          "DELETE FROM hero_gallery\n             WHERE id NOT IN (SELECT DISTINCT hero_gallery_id FROM story_hero_gallery_junction)\n             "
      // A single step executes the delete; it yields no rows to read.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * LIKE makes % and _ in galleryId wildcards and ignores ASCII case, so several rows can match;
   * only the first row the query yields is returned, and null means no row matched.
   */
  public override fun getGalleryInfo(galleryId: String): HeroGalleryEntity? {
    val _sql: String = "SELECT * FROM hero_gallery\n        WHERE id LIKE ?"
    // Read-only but inside a transaction; it blocks the calling thread until the query finishes.
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, galleryId)
        // Indexes are looked up by name because SELECT * leaves the column order to the table
        // definition; a missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMediaImageUrl: Int = getColumnIndexOrThrow(_stmt, "media_image_url")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImage16x9: Int = getColumnIndexOrThrow(_stmt, "image16x9")
        val _columnIndexOfImage4x3: Int = getColumnIndexOrThrow(_stmt, "image4x3")
        val _columnIndexOfImage2x3: Int = getColumnIndexOrThrow(_stmt, "image2x3")
        val _columnIndexOfImage1x1: Int = getColumnIndexOrThrow(_stmt, "image1x1")
        // The column named original fills the imageOriginal field.
        val _columnIndexOfImageOriginal: Int = getColumnIndexOrThrow(_stmt, "original")
        val _result: HeroGalleryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpWeight: Int
          // The stored 64-bit value is narrowed to Int, so a value outside Int range wraps; for
          // example, 2147483648 becomes -2147483648.
          _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpMediaImageUrl: String?
          if (_stmt.isNull(_columnIndexOfMediaImageUrl)) {
            _tmpMediaImageUrl = null
          } else {
            _tmpMediaImageUrl = _stmt.getText(_columnIndexOfMediaImageUrl)
          }
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpImage16x9: String?
          if (_stmt.isNull(_columnIndexOfImage16x9)) {
            _tmpImage16x9 = null
          } else {
            _tmpImage16x9 = _stmt.getText(_columnIndexOfImage16x9)
          }
          val _tmpImage4x3: String?
          if (_stmt.isNull(_columnIndexOfImage4x3)) {
            _tmpImage4x3 = null
          } else {
            _tmpImage4x3 = _stmt.getText(_columnIndexOfImage4x3)
          }
          val _tmpImage2x3: String?
          if (_stmt.isNull(_columnIndexOfImage2x3)) {
            _tmpImage2x3 = null
          } else {
            _tmpImage2x3 = _stmt.getText(_columnIndexOfImage2x3)
          }
          val _tmpImage1x1: String?
          if (_stmt.isNull(_columnIndexOfImage1x1)) {
            _tmpImage1x1 = null
          } else {
            _tmpImage1x1 = _stmt.getText(_columnIndexOfImage1x1)
          }
          val _tmpImageOriginal: String?
          if (_stmt.isNull(_columnIndexOfImageOriginal)) {
            _tmpImageOriginal = null
          } else {
            _tmpImageOriginal = _stmt.getText(_columnIndexOfImageOriginal)
          }
          // Argument order must match the entity constructor: id, weight, name, media URL,
          // thumbnail URL, description, the four ratio images, then the original.
          _result =
              HeroGalleryEntity(_tmpId,_tmpWeight,_tmpName,_tmpMediaImageUrl,_tmpThumbnailUrl,_tmpDescription,_tmpImage16x9,_tmpImage4x3,_tmpImage2x3,_tmpImage1x1,_tmpImageOriginal)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Empty because all columns map to String or Int, which need no type converter.
     */
    public fun getRequiredConverters(): List<wl5<*>> = emptyList()
  }
}
