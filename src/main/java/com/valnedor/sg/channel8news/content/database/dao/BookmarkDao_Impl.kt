/*
 * Stores and reads bookmarks in the `bookmark` table of the shared RoomDatabase. Writes go through
 * two adapters built once in init: one inserts and one updates by id, and both bind the same
 * fourteen columns in the same order. Reads come from getAll, whose Flow re-runs its SELECT
 * whenever the `bookmark` table is invalidated and maps each row back to a BookmarkEntity. Both
 * date fields are stored as Long, converted by AppDBConverter on the way in and on the way out.
 * Every write runs inside performSuspending as a non-read-only transaction.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.BookmarkEntity
import org.threeten.bp.Instant
import androidx.room.EntityInsertAdapter
import kotlinx.coroutines.flow.Flow as Flow2
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow

class BookmarkDao_Impl(
  private val __db: RoomDatabase,
) : BookmarkDao {
  /**
   * Shared by both insert overloads. Because of OR IGNORE, a row that would break a table
   * constraint is skipped rather than failing the batch, and Room reports -1 for that row's id.
   */
  private val __insertAdapterOfBookmarkEntity: EntityInsertAdapter<BookmarkEntity>
  /**
   * Shared by both update overloads. It binds fifteen values: the fourteen columns and then the id
   * again for the WHERE clause.
   */
  private val __updateAdapterOfBookmarkEntity: StatementExecutor<BookmarkEntity>

  init {
    this.__insertAdapterOfBookmarkEntity = object : EntityInsertAdapter<BookmarkEntity>() {
      // The column list here must stay in step with the bind indices below. Reordering one side
      // alone would write values into the wrong columns without raising any error.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `bookmark` (`id`,`title`,`title_url`,`absolute_url`,`description`,`released_date`,`category`,`topic`,`changed_date`,`image_url`,`sponsor_data`,`hero_media_type`,`hero_media_duration`,`hero_media_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SqliteStatement, entity: BookmarkEntity) {
        // The id is non-null and always bound as text. Each of the other thirteen fields binds SQL
        // NULL when it is absent.
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpTitleUrl: String? = entity.titleUrl
        if (_tmpTitleUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitleUrl)
        }
        val _tmpAbsoluteUrl: String? = entity.absoluteUrl
        if (_tmpAbsoluteUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAbsoluteUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        // The Instant is turned into a Long for storage, and a null result is stored as NULL.
        // getAll reverses this with AppDBConverter.toInstant.
        val _tmpReleasedDate: Long? = AppDBConverter.fromInstant(entity.releasedDate)
        if (_tmpReleasedDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpReleasedDate)
        }
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCategory)
        }
        val _tmpTopic: String? = entity.topic
        if (_tmpTopic == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTopic)
        }
        val _tmpChangedDate: Long? = AppDBConverter.fromInstant(entity.changedDate)
        if (_tmpChangedDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpChangedDate)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImageUrl)
        }
        val _tmpSponsorData: String? = entity.sponsorData
        if (_tmpSponsorData == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSponsorData)
        }
        val _tmpHeroMediaType: String? = entity.heroMediaType
        if (_tmpHeroMediaType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpHeroMediaType)
        }
        // The property heroVideoDuration fills the hero_media_duration column, so the property and
        // column names differ at this slot.
        val _tmpHeroVideoDuration: String? = entity.heroVideoDuration
        if (_tmpHeroVideoDuration == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpHeroVideoDuration)
        }
        // The property heroGalleryCountdata fills the hero_media_count column.
        val _tmpHeroGalleryCountdata: String? = entity.heroGalleryCountdata
        if (_tmpHeroGalleryCountdata == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpHeroGalleryCountdata)
        }
      }
    }
    this.__updateAdapterOfBookmarkEntity = object : StatementExecutor<BookmarkEntity>() {
      // The id is also in the SET list, and both bind to entity.id, so it is written back
      // unchanged. An entity whose id matches no row changes nothing. With OR IGNORE, an update
      // that would break a constraint leaves that row as it was.
      public override fun createQuery(): String = "UPDATE OR IGNORE `bookmark` SET `id` = ?,`title` = ?,`title_url` = ?,`absolute_url` = ?,`description` = ?,`released_date` = ?,`category` = ?,`topic` = ?,`changed_date` = ?,`image_url` = ?,`sponsor_data` = ?,`hero_media_type` = ?,`hero_media_duration` = ?,`hero_media_count` = ? WHERE `id` = ?"

      public override fun bind(statement: SqliteStatement, entity: BookmarkEntity) {
        // Slots 1 to 14 mirror the insert adapter exactly, and slot 15 is kept for the WHERE id.
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpTitleUrl: String? = entity.titleUrl
        if (_tmpTitleUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitleUrl)
        }
        val _tmpAbsoluteUrl: String? = entity.absoluteUrl
        if (_tmpAbsoluteUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAbsoluteUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        val _tmpReleasedDate: Long? = AppDBConverter.fromInstant(entity.releasedDate)
        if (_tmpReleasedDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpReleasedDate)
        }
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCategory)
        }
        val _tmpTopic: String? = entity.topic
        if (_tmpTopic == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTopic)
        }
        val _tmpChangedDate: Long? = AppDBConverter.fromInstant(entity.changedDate)
        if (_tmpChangedDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpChangedDate)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImageUrl)
        }
        val _tmpSponsorData: String? = entity.sponsorData
        if (_tmpSponsorData == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSponsorData)
        }
        val _tmpHeroMediaType: String? = entity.heroMediaType
        if (_tmpHeroMediaType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpHeroMediaType)
        }
        val _tmpHeroVideoDuration: String? = entity.heroVideoDuration
        if (_tmpHeroVideoDuration == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpHeroVideoDuration)
        }
        val _tmpHeroGalleryCountdata: String? = entity.heroGalleryCountdata
        if (_tmpHeroGalleryCountdata == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpHeroGalleryCountdata)
        }
        // Key for the WHERE clause
        statement.bindText(15, entity.id)
      }
    }
  }

  /**
   * Removes every bookmark row. Because getAll watches this table, its collectors then receive an
   * empty list.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM bookmark"
    // The arguments are false for not read-only and true for running inside a transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE. The finally block closes the statement even if the step
        // throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an observable list that re-queries after each invalidation of the `bookmark` table,
   * including every insert, update and deleteAll made through this class.
   */
  public override fun getAll(): Flow2<List<BookmarkEntity>> {
    val _sql: String = "SELECT * FROM bookmark"
    // No transaction is used for the read. The array names the tables whose changes trigger a
    // re-run.
    return createFlow(__db, false, arrayOf("bookmark")) { _connection ->
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per query, so the order of columns in SELECT
        // * does not matter. A missing column makes the lookup throw instead of reading the wrong
        // data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleUrl: Int = getColumnIndexOrThrow(_stmt, "title_url")
        val _columnIndexOfAbsoluteUrl: Int = getColumnIndexOrThrow(_stmt, "absolute_url")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReleasedDate: Int = getColumnIndexOrThrow(_stmt, "released_date")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
        val _columnIndexOfChangedDate: Int = getColumnIndexOrThrow(_stmt, "changed_date")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfSponsorData: Int = getColumnIndexOrThrow(_stmt, "sponsor_data")
        val _columnIndexOfHeroMediaType: Int = getColumnIndexOrThrow(_stmt, "hero_media_type")
        val _columnIndexOfHeroVideoDuration: Int = getColumnIndexOrThrow(_stmt, "hero_media_duration")
        val _columnIndexOfHeroGalleryCountdata: Int = getColumnIndexOrThrow(_stmt, "hero_media_count")
        val _result: MutableList<BookmarkEntity> = mutableListOf()
        // Each successful step yields one row. An empty table leaves the loop at once, and the
        // result is an empty list, not null.
        while (_stmt.step()) {
          // The id is read without a null check, matching the non-null way it is bound on write.
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
          val _tmpTitleUrl: String? = if (_stmt.isNull(_columnIndexOfTitleUrl)) null else _stmt.getText(_columnIndexOfTitleUrl)
          val _tmpAbsoluteUrl: String? = if (_stmt.isNull(_columnIndexOfAbsoluteUrl)) null else _stmt.getText(_columnIndexOfAbsoluteUrl)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          // The NULL check runs before getLong, so a stored NULL becomes a null Instant rather
          // than a number passed to the converter.
          val _tmpReleasedDate: Instant? = AppDBConverter.toInstant(if (_stmt.isNull(_columnIndexOfReleasedDate)) null else _stmt.getLong(_columnIndexOfReleasedDate))
          val _tmpCategory: String? = if (_stmt.isNull(_columnIndexOfCategory)) null else _stmt.getText(_columnIndexOfCategory)
          val _tmpTopic: String? = if (_stmt.isNull(_columnIndexOfTopic)) null else _stmt.getText(_columnIndexOfTopic)
          val _tmpChangedDate: Instant? = AppDBConverter.toInstant(if (_stmt.isNull(_columnIndexOfChangedDate)) null else _stmt.getLong(_columnIndexOfChangedDate))
          val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
          val _tmpSponsorData: String? = if (_stmt.isNull(_columnIndexOfSponsorData)) null else _stmt.getText(_columnIndexOfSponsorData)
          val _tmpHeroMediaType: String? = if (_stmt.isNull(_columnIndexOfHeroMediaType)) null else _stmt.getText(_columnIndexOfHeroMediaType)
          val _tmpHeroVideoDuration: String? = if (_stmt.isNull(_columnIndexOfHeroVideoDuration)) null else _stmt.getText(_columnIndexOfHeroVideoDuration)
          val _tmpHeroGalleryCountdata: String? = if (_stmt.isNull(_columnIndexOfHeroGalleryCountdata)) null else _stmt.getText(_columnIndexOfHeroGalleryCountdata)
          // The arguments are positional and must follow the order of BookmarkEntity's constructor
          // parameters. Swapping two String fields here would not fail to compile.
          _result.add(
            BookmarkEntity(
              _tmpId,
              _tmpTitle,
              _tmpTitleUrl,
              _tmpAbsoluteUrl,
              _tmpDescription,
              _tmpReleasedDate,
              _tmpCategory,
              _tmpTopic,
              _tmpChangedDate,
              _tmpImageUrl,
              _tmpSponsorData,
              _tmpHeroMediaType,
              _tmpHeroVideoDuration,
              _tmpHeroGalleryCountdata,
            ),
          )
        }
        // The finished list is the value emitted by the Flow. The statement is still closed in
        // finally.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one row id per item, in input order, with -1 for each ignored row. The whole array is
   * written in one transaction, so an exception rolls back every row in the call.
   */
  public override suspend fun insert(item: Array<out BookmarkEntity>): List<Long> = performSuspending(
    __db,
    false,
    true,
  ) { _connection ->
    __insertAdapterOfBookmarkEntity.insertAndReturnIdsList(_connection, item)
  }

  /**
   * Runs the UPDATE once per entity inside one transaction. The count of changed rows from
   * handleMultiple is discarded because this function returns Unit.
   */
  public override suspend fun update(item: Array<out BookmarkEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfBookmarkEntity.handleMultiple(_connection, item)
    }
  }

  /**
   * Behaves like the array overload but takes a List, and it uses the same insert adapter.
   */
  public override suspend fun insert(items: List<BookmarkEntity>): List<Long> = performSuspending(
    __db,
    false,
    true,
  ) { _connection ->
    __insertAdapterOfBookmarkEntity.insertAndReturnIdsList(_connection, items)
  }

  /**
   * Behaves like the array overload but takes a List. The changed-row count is dropped here too.
   */
  public override suspend fun update(items: List<BookmarkEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfBookmarkEntity.handleMultiple(_connection, items)
    }
  }

  /**
   * Returns an empty list of converter classes. AppDBConverter is called directly on its type
   * inside the adapters and in getAll.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
