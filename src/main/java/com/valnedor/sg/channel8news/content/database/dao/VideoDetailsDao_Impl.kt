/*
 * Stores VideoDetailsEntity rows in the video_details table and removes them by category pair. Two
 * statement adapters are built once in init and kept for the life of the object; the suspending
 * insert and update overloads run them on a writable connection inside a transaction through
 * performSuspending. deleteAllByCategory instead prepares its own statement and runs it with
 * performBlocking. A row is identified by uuid, category and videoCategory together, which is what
 * the update statement's WHERE clause matches. publishDate passes through
 * AppDBConverter.fromInstant so it is stored as a Long.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import androidx.room.RoomDatabase
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.VideoDetailsEntity
import androidx.room.EntityInsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class VideoDetailsDao_Impl(
  __db: RoomDatabase,
) : VideoDetailsDao {
  /**
   * Database that every adapter call and query in this class runs against; it is assigned once in
   * init.
   */
  private val __db: RoomDatabase

  /**
   * With INSERT OR IGNORE, an entity that clashes with an existing row on a unique or primary key
   * is skipped rather than failing the batch, and its slot in the returned id list is -1.
   */
  private val __insertAdapterOfVideoDetailsEntity: EntityInsertAdapter<VideoDetailsEntity>

  /**
   * Update adapter keyed on uuid, category and videoCategory; OR IGNORE makes a row whose new
   * values would break a constraint be left unchanged instead of aborting.
   */
  private val __updateAdapterOfVideoDetailsEntity: StatementExecutor<VideoDetailsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfVideoDetailsEntity = object : EntityInsertAdapter<VideoDetailsEntity>() {
      // The 15 placeholders follow the column list in order, so bind index n fills the nth column
      // named here.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `video_details` (`uuid`,`nid`,`title`,`image_url`,`publish_date`,`brief`,`category`,`video_category`,`duration`,`brightcove_id`,`hero_image_url`,`hero_video_thumb_url`,`hero_gallery_thumb_url`,`hero_gallery_count`,`sponsor_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SqliteStatement, entity: VideoDetailsEntity) {
        // uuid, nid, category and videoCategory are bound directly as non-null text; each nullable
        // field below binds SQL NULL when it is null.
        statement.bindText(1, entity.uuid)
        statement.bindText(2, entity.nid)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageUrl)
        }
        // The Instant is turned into a Long by AppDBConverter.fromInstant; a null result is stored
        // as NULL in publish_date.
        val _tmp: Long? = AppDBConverter.fromInstant(entity.publishDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmpBrief: String? = entity.brief
        if (_tmpBrief == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBrief)
        }
        statement.bindText(7, entity.category)
        statement.bindText(8, entity.videoCategory)
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDuration)
        }
        val _tmpBrightcoveId: String? = entity.brightcoveId
        if (_tmpBrightcoveId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpBrightcoveId)
        }
        val _tmpHeroImageUrl: String? = entity.heroImageUrl
        if (_tmpHeroImageUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpHeroImageUrl)
        }
        val _tmpHeroVideoThumbUrl: String? = entity.heroVideoThumbUrl
        if (_tmpHeroVideoThumbUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpHeroVideoThumbUrl)
        }
        val _tmpHeroGalleryThumbUrl: String? = entity.heroGalleryThumbUrl
        if (_tmpHeroGalleryThumbUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpHeroGalleryThumbUrl)
        }
        val _tmpHeroGalleryCount: Int? = entity.heroGalleryCount
        if (_tmpHeroGalleryCount == null) {
          statement.bindNull(14)
        } else {
          // SQLite integer parameters are bound as Long, so the Int count is widened first, for
          // example 12 becomes 12L.
          statement.bindLong(14, _tmpHeroGalleryCount.toLong())
        }
        val _tmpSponsorData: String? = entity.sponsorData
        if (_tmpSponsorData == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSponsorData)
        }
      }
    }
    this.__updateAdapterOfVideoDetailsEntity = object : StatementExecutor<VideoDetailsEntity>() {
      // SET writes all 15 columns, key columns included, from the same entity whose keys fill the
      // WHERE clause, so the keys stay as they were; an entity whose key triple matches no row
      // changes nothing.
      public override fun createQuery(): String = "UPDATE OR IGNORE `video_details` SET `uuid` = ?,`nid` = ?,`title` = ?,`image_url` = ?,`publish_date` = ?,`brief` = ?,`category` = ?,`video_category` = ?,`duration` = ?,`brightcove_id` = ?,`hero_image_url` = ?,`hero_video_thumb_url` = ?,`hero_gallery_thumb_url` = ?,`hero_gallery_count` = ?,`sponsor_data` = ? WHERE `uuid` = ? AND `category` = ? AND `video_category` = ?"

      public override fun bind(statement: SqliteStatement, entity: VideoDetailsEntity) {
        // Indexes 1 to 15 fill the SET list with the same mapping and null handling as the insert
        // adapter.
        statement.bindText(1, entity.uuid)
        statement.bindText(2, entity.nid)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageUrl)
        }
        val _tmp: Long? = AppDBConverter.fromInstant(entity.publishDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmpBrief: String? = entity.brief
        if (_tmpBrief == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBrief)
        }
        statement.bindText(7, entity.category)
        statement.bindText(8, entity.videoCategory)
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDuration)
        }
        val _tmpBrightcoveId: String? = entity.brightcoveId
        if (_tmpBrightcoveId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpBrightcoveId)
        }
        val _tmpHeroImageUrl: String? = entity.heroImageUrl
        if (_tmpHeroImageUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpHeroImageUrl)
        }
        val _tmpHeroVideoThumbUrl: String? = entity.heroVideoThumbUrl
        if (_tmpHeroVideoThumbUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpHeroVideoThumbUrl)
        }
        val _tmpHeroGalleryThumbUrl: String? = entity.heroGalleryThumbUrl
        if (_tmpHeroGalleryThumbUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpHeroGalleryThumbUrl)
        }
        val _tmpHeroGalleryCount: Int? = entity.heroGalleryCount
        if (_tmpHeroGalleryCount == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpHeroGalleryCount.toLong())
        }
        val _tmpSponsorData: String? = entity.sponsorData
        if (_tmpSponsorData == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSponsorData)
        }
        // Indexes 16 to 18 fill the WHERE clause with the entity's own key triple.
        statement.bindText(16, entity.uuid)
        statement.bindText(17, entity.category)
        statement.bindText(18, entity.videoCategory)
      }
    }
  }

  /**
   * All entities are inserted in one transaction; the result holds one row id per input, in input
   * order.
   */
  public override suspend fun insert(item: Array<out VideoDetailsEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoDetailsEntity.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun insert(items: List<VideoDetailsEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoDetailsEntity.insertAndReturnIdsList(_connection, items)
  }

  /**
   * handleMultiple runs the update once for each entity in the same transaction; the per-row
   * change counts are not returned.
   */
  public override suspend fun update(item: Array<out VideoDetailsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVideoDetailsEntity.handleMultiple(_connection, item)
  }

  public override suspend fun update(items: List<VideoDetailsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVideoDetailsEntity.handleMultiple(_connection, items)
  }

  /**
   * Unlike the other methods this is not suspending; performBlocking holds the calling thread
   * until the delete has run in its transaction.
   */
  public override fun deleteAllByCategory(category: String, videoCategory: String): Unit {
    // Both values are matched exactly, case included.
    performBlocking(__db, false, true) { _connection ->    val _stmt: SqliteStatement = _connection.prepare("\n        DELETE FROM video_details \n        WHERE category = ?\n        AND video_category = ?\n        ")
      try {
        // Index 1 fills category and index 2 fills video_category, following the order of the ?
        // marks in the SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        _argIndex = 2
        _stmt.bindText(_argIndex, videoCategory)
        // One step executes the DELETE and removes every matching row; the number of rows removed
        // is not reported.
        _stmt.step()
      } finally {
        // Closing in finally frees the prepared statement even when binding or step throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list; AppDBConverter is called directly in the bind code rather than being
     * listed here.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
