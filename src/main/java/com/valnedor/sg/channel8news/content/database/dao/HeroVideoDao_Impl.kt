/*
 * Stores hero video rows in the hero_video table and removes rows that no story references. Writes
 * go through two adapters built once in init. The insert adapter binds eighteen fields into an
 * INSERT OR IGNORE, and the update adapter binds the same eighteen, then the id again for the
 * WHERE clause. The video tag list is the only field turned into text by AppDBConverter before
 * binding. Each public method runs through performSuspending on a writable connection inside a
 * transaction. deleteUnused keeps only ids found in story_hero_video_junction, so story links must
 * be written before it runs.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity
import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class HeroVideoDao_Impl(
  __db: RoomDatabase,
) : HeroVideoDao {
  /**
   * Database handle from which every performSuspending call gets its connection.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter shared by the array and list insert overloads.
   */
  private val insertAdapter: EntityInsertAdapter<HeroVideoEntity>

  /**
   * Per-entity update adapter shared by both update overloads.
   */
  private val updateAdapter: StatementExecutor<HeroVideoEntity>
  init {
    this.__db = __db
    this.insertAdapter = object : EntityInsertAdapter<HeroVideoEntity>() {
      // Eighteen columns and eighteen placeholders. OR IGNORE skips an entity whose id already
      // exists, so the stored row is left unchanged and the rest of the batch continues. Column
      // names mix styles (brightCoveId next to snake_case names), so any rename must match the
      // table exactly.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `hero_video` (`id`,`brightCoveId`,`description`,`duration`,`thumbnail_url`,`video_url_dash`,`video_url_hls`,`video_url_mp4`,`video_url_mp4_tv`,`youtube_syndication`,`video_tags`,`master_reference_key`,`video_house_id`,`video_title`,`media_id`,`video_media_embed`,`is_vertical`,`embed_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding index n fills the n-th column listed in the query, so fields and columns must stay
      // in the same order.
      public override fun bind(statement: SqliteStatement, entity: HeroVideoEntity) {
        // id is bound without a null check; every other field may be null, and a null is bound as
        // SQL NULL.
        statement.bindText(1, entity.id)
        val _tmpBrightCoveId: String? = entity.brightCoveId
        if (_tmpBrightCoveId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBrightCoveId)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDuration)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpThumbnailUrl)
        }
        val _tmpVideoUrlDash: String? = entity.videoUrlDash
        if (_tmpVideoUrlDash == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpVideoUrlDash)
        }
        val _tmpVideoUrlHls: String? = entity.videoUrlHls
        if (_tmpVideoUrlHls == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpVideoUrlHls)
        }
        val _tmpVideoUrlMp4: String? = entity.videoUrlMp4
        if (_tmpVideoUrlMp4 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVideoUrlMp4)
        }
        val _tmpVideoUrlMp4Tv: String? = entity.videoUrlMp4Tv
        if (_tmpVideoUrlMp4Tv == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpVideoUrlMp4Tv)
        }
        val _tmpYoutubeSyndication: String? = entity.youtubeSyndication
        if (_tmpYoutubeSyndication == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpYoutubeSyndication)
        }
        // AppDBConverter.fromStringList turns the tag list into one string, and a null result
        // writes NULL. The stored form of the list is therefore decided entirely by that
        // converter.
        val _tmp: String? = AppDBConverter.fromStringList(entity.videoTags)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp)
        }
        val _tmpMasterRefKey: String? = entity.masterRefKey
        if (_tmpMasterRefKey == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMasterRefKey)
        }
        val _tmpVideoHouseId: String? = entity.videoHouseId
        if (_tmpVideoHouseId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpVideoHouseId)
        }
        val _tmpVideoTitle: String? = entity.videoTitle
        if (_tmpVideoTitle == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpVideoTitle)
        }
        // media_id is written as given, and nothing here checks it against hero_media.
        val _tmpMediaId: String? = entity.mediaId
        if (_tmpMediaId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpMediaId)
        }
        val _tmpVideoEmbed: String? = entity.videoEmbed
        if (_tmpVideoEmbed == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpVideoEmbed)
        }
        // isVertical is a nullable String, so the column receives text or NULL rather than a
        // boolean.
        val _tmpIsVertical: String? = entity.isVertical
        if (_tmpIsVertical == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpIsVertical)
        }
        val _tmpEmbedId: String? = entity.embedId
        if (_tmpEmbedId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpEmbedId)
        }
      }
    }
    this.updateAdapter = object : StatementExecutor<HeroVideoEntity>() {
      // SET rewrites every column, including id, with the same value that the WHERE clause
      // matches, so the key stays fixed. An entity with no stored row changes nothing, and OR
      // IGNORE skips an entity whose update breaks a constraint.
      public override fun createQuery(): String = "UPDATE OR IGNORE `hero_video` SET `id` = ?,`brightCoveId` = ?,`description` = ?,`duration` = ?,`thumbnail_url` = ?,`video_url_dash` = ?,`video_url_hls` = ?,`video_url_mp4` = ?,`video_url_mp4_tv` = ?,`youtube_syndication` = ?,`video_tags` = ?,`master_reference_key` = ?,`video_house_id` = ?,`video_title` = ?,`media_id` = ?,`video_media_embed` = ?,`is_vertical` = ?,`embed_id` = ? WHERE `id` = ?"

      // Indices 1 to 18 mirror the insert adapter's bind, and index 19 is kept for the WHERE
      // clause.
      public override fun bind(statement: SqliteStatement, entity: HeroVideoEntity) {
        statement.bindText(1, entity.id)
        val _tmpBrightCoveId: String? = entity.brightCoveId
        if (_tmpBrightCoveId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBrightCoveId)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDuration)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpThumbnailUrl)
        }
        val _tmpVideoUrlDash: String? = entity.videoUrlDash
        if (_tmpVideoUrlDash == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpVideoUrlDash)
        }
        val _tmpVideoUrlHls: String? = entity.videoUrlHls
        if (_tmpVideoUrlHls == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpVideoUrlHls)
        }
        val _tmpVideoUrlMp4: String? = entity.videoUrlMp4
        if (_tmpVideoUrlMp4 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVideoUrlMp4)
        }
        val _tmpVideoUrlMp4Tv: String? = entity.videoUrlMp4Tv
        if (_tmpVideoUrlMp4Tv == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpVideoUrlMp4Tv)
        }
        val _tmpYoutubeSyndication: String? = entity.youtubeSyndication
        if (_tmpYoutubeSyndication == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpYoutubeSyndication)
        }
        // Uses the same conversion call as the insert, so updated rows and inserted rows store
        // tags in one format.
        val _tmp: String? = AppDBConverter.fromStringList(entity.videoTags)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp)
        }
        val _tmpMasterRefKey: String? = entity.masterRefKey
        if (_tmpMasterRefKey == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMasterRefKey)
        }
        val _tmpVideoHouseId: String? = entity.videoHouseId
        if (_tmpVideoHouseId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpVideoHouseId)
        }
        val _tmpVideoTitle: String? = entity.videoTitle
        if (_tmpVideoTitle == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpVideoTitle)
        }
        val _tmpMediaId: String? = entity.mediaId
        if (_tmpMediaId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpMediaId)
        }
        val _tmpVideoEmbed: String? = entity.videoEmbed
        if (_tmpVideoEmbed == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpVideoEmbed)
        }
        val _tmpIsVertical: String? = entity.isVertical
        if (_tmpIsVertical == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpIsVertical)
        }
        val _tmpEmbedId: String? = entity.embedId
        if (_tmpEmbedId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpEmbedId)
        }
        // The second binding of id picks the row: an entity with id "v7" is bound as "v7" at 1 and
        // at 19, so only the row keyed "v7" is touched and its id stays the same.
        statement.bindText(19, entity.id)
      }
    }
  }

  /**
   * Executes one DELETE and discards the number of rows removed.
   */
  public override suspend fun deleteUnused(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM hero_video\n             WHERE id NOT IN (SELECT DISTINCT hero_video_id FROM story_hero_video_junction)"
    val _stmt = _connection.prepare(_sql)
    try {
      // The DELETE yields no rows, so a single step runs all of it.
      _stmt.step()
    } finally {
      // The finally block releases the statement even if the delete throws, so the exception
      // reaches performSuspending with nothing left open.
      _stmt.close()
    }
  }

  /**
   * Returns row ids in the same order as the input, with -1 where OR IGNORE skipped an entity;
   * inserting v1 and v2 when v1 is already stored gives [-1, r], where r is v2's new row id.
   */
  public override suspend fun insert(item: Array<out HeroVideoEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, item)
  }

  /**
   * Runs one UPDATE per entity in a single transaction and returns no count of changed rows.
   */
  public override suspend fun update(item: Array<out HeroVideoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, item)
  }

  /**
   * List overload of insert, returning one id per entity; an empty list gives an empty list.
   */
  public override suspend fun insert(items: List<HeroVideoEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, items)
  }

  /**
   * List overload of update; if one entity's update throws, the transaction rolls back the updates
   * already made in the batch.
   */
  public override suspend fun update(items: List<HeroVideoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, items)
  }

  public companion object {
    /**
     * Lists no converter classes; the tag conversion above calls AppDBConverter directly, without
     * an instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
