/*
 * Maps the `category` table to Kotlin objects through Room. It inserts and updates category rows,
 * deletes categories that no story points to, and reads one category either alone or together with
 * its stories and the records linked to them. Every write goes through one of four statement
 * adapters built once in init, and each write method runs inside a write transaction. The detailed
 * read works in layers: the category query collects category ids, the story fetcher loads stories
 * for those ids and gathers story ids, and ten relation fetchers then fill topics, authors, media,
 * video, source, sponsors, primary topic, primary category and gallery. Each fetcher fills a map
 * owned by its caller in place, and it splits maps of more than 999 keys into smaller queries.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import androidx.room.RoomDatabase

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.CategoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralCategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity
import com.valnedor.sg.channel8news.content.database.entities.SponsorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicEntity

import org.threeten.bp.Instant

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.recursiveFetchArrayMap

/**
 * Implements CategoryDao on one RoomDatabase. Statements are prepared on the connection that Room
 * passes to each block, and they are closed in finally blocks, so none is kept between calls.
 */
class CategoryDao_Impl(__db: RoomDatabase) : CategoryDao {
  /**
   * The database that every method runs against. It supplies the connections and transactions used
   * by performSuspending, performBlocking and createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Adapter for whole CategoryEntity rows. Both the list and the array insert overloads share it,
   * so the SQL and its binding exist in one place.
   */
  private val __insertAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity>

  /**
   * Adapter that writes a GeneralCategoryEntity into the same `category` table, touching only the
   * five columns that type carries.
   */
  private val __insertAdapterOfGeneralCategoryEntityAsCategoryEntity:
      EntityInsertAdapter<GeneralCategoryEntity>

  /**
   * Adapter for full-row updates of CategoryEntity, matching the row on its id.
   */
  private val __updateAdapterOfCategoryEntity: StatementExecutor<CategoryEntity>

  /**
   * Adapter for partial updates from a GeneralCategoryEntity. Unlike the full update, it aborts on
   * a constraint conflict instead of skipping the row.
   */
  private val __updateAdapterOfGeneralCategoryEntityAsCategoryEntity:
      StatementExecutor<GeneralCategoryEntity>

  /**
   * Builds the four adapters once. Each adapter pairs a fixed SQL string with a bind function
   * whose placeholder positions must match the column order in that string, so adding a column
   * means editing both the string and the binds together.
   */
  init {
    this.__db = __db
    // INSERT OR IGNORE leaves the table untouched for a row that would violate a constraint, and
    // it carries on with the other rows. Room reports -1 as the row id for a row skipped this way,
    // so callers of the id-returning inserts can detect the skip.
    this.__insertAdapterOfCategoryEntity = object : EntityInsertAdapter<CategoryEntity>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `category` (`id`,`uuid`,`url`,`name`,`name_english`,`image_url`,`description`,`screen_mode`,`story_id_list`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds placeholders 1 to 9 in the statement's column order. The id is bound directly as
      // non-null text. Each nullable field is bound as SQL NULL when it is absent, never as an
      // empty string.
      public override fun bind(statement: SqliteStatement, entity: CategoryEntity) {
        statement.bindText(1, entity.id)
        if (entity.uuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.uuid!!)
        }
        if (entity.url == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.url!!)
        }
        if (entity.name == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.name!!)
        }
        if (entity.nameEnglish == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.nameEnglish!!)
        }
        if (entity.imageUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.imageUrl!!)
        }
        if (entity.description == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.description!!)
        }
        if (entity.screenMode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.screenMode!!)
        }
        // The story id list is stored as one text value produced by AppDBConverter. When the
        // converter returns null, the column is written as NULL.
        val _tmp: String? = AppDBConverter.fromStringList(entity.storyIdList)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp)
        }
      }
    }
    // Writes only id, url, name, name_english and screen_mode, so the other category columns
    // receive whatever defaults the table declares. Because of OR IGNORE, a category whose row
    // already exists keeps all of its old values, so this insert never refreshes a stored
    // category. The partial update adapter is the path that rewrites these five columns on an
    // existing row.
    this.__insertAdapterOfGeneralCategoryEntityAsCategoryEntity =
        object : EntityInsertAdapter<GeneralCategoryEntity>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `category` (`id`,`url`,`name`,`name_english`,`screen_mode`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SqliteStatement, entity: GeneralCategoryEntity) {
        statement.bindText(1, entity.id)
        if (entity.url == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.url!!)
        }
        if (entity.name == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.name!!)
        }
        if (entity.nameEnglish == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.nameEnglish!!)
        }
        if (entity.screenMode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.screenMode!!)
        }
      }
    }
    // UPDATE OR IGNORE leaves unchanged any single row whose new values would violate a
    // constraint, and it goes on with the remaining rows. A failed row therefore raises no error
    // and shows up only as a smaller changed-row count.
    this.__updateAdapterOfCategoryEntity = object : StatementExecutor<CategoryEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `category` SET `id` = ?,`uuid` = ?,`url` = ?,`name` = ?,`name_english` = ?,`image_url` = ?,`description` = ?,`screen_mode` = ?,`story_id_list` = ? WHERE `id` = ?"

      // Positions 1 to 9 fill the SET list in the same column order as the insert adapter, and
      // position 10 fills the WHERE clause.
      public override fun bind(statement: SqliteStatement, entity: CategoryEntity) {
        statement.bindText(1, entity.id)
        if (entity.uuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.uuid!!)
        }
        if (entity.url == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.url!!)
        }
        if (entity.name == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.name!!)
        }
        if (entity.nameEnglish == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.nameEnglish!!)
        }
        if (entity.imageUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.imageUrl!!)
        }
        if (entity.description == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.description!!)
        }
        if (entity.screenMode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.screenMode!!)
        }
        val _tmp: String? = AppDBConverter.fromStringList(entity.storyIdList)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp)
        }
        // The id is bound twice, in SET and in WHERE, with the same value, so the id column is
        // rewritten to itself. For example, an entity with id "c1" updates the row whose id is
        // "c1" and never renames it, while an id with no row updates nothing.
        statement.bindText(10, entity.id)
      }
    }
    // Overwrites only id, url, name, name_english and screen_mode, and leaves uuid, image_url,
    // description and story_id_list as they are stored. UPDATE OR ABORT undoes this statement and
    // raises an exception on a constraint violation; the full update instead skips the row.
    this.__updateAdapterOfGeneralCategoryEntityAsCategoryEntity =
        object : StatementExecutor<GeneralCategoryEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `category` SET `id` = ?,`url` = ?,`name` = ?,`name_english` = ?,`screen_mode` = ? WHERE `id` = ?"

      public override fun bind(statement: SqliteStatement, entity: GeneralCategoryEntity) {
        statement.bindText(1, entity.id)
        if (entity.url == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.url!!)
        }
        if (entity.name == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.name!!)
        }
        if (entity.nameEnglish == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.nameEnglish!!)
        }
        if (entity.screenMode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.screenMode!!)
        }
        // Position 6 carries the WHERE id, which equals the SET id, so the row is matched but
        // never renamed.
        statement.bindText(6, entity.id)
      }
    }
  }

  /**
   * Runs with read-only false and transaction true, so an exception thrown partway rolls back
   * every row this call has already inserted. It returns one row id per element in input order,
   * with -1 for each element that the IGNORE clause skipped.
   */
  public override suspend fun insert(item: Array<out CategoryEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfCategoryEntity.insertAndReturnIdsList(_connection,
            item)
      }

  /**
   * List overload that uses the same adapter and transaction as the array form, returning ids in
   * list order.
   */
  public override suspend fun insert(items: List<CategoryEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfCategoryEntity.insertAndReturnIdsList(_connection,
            items)
      }

  /**
   * Returns Unit, so the caller cannot tell whether the row was written or skipped by OR IGNORE
   * because the id already exists.
   */
  public override suspend fun insert(generalCategoryEntity: GeneralCategoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfGeneralCategoryEntityAsCategoryEntity.insert(_connection,
            generalCategoryEntity)
        return@performSuspending Unit
      }

  /**
   * handleMultiple runs the update once for each element inside one transaction. Its changed-row
   * count is discarded and Unit is returned, so ignored rows and ids with no matching row go
   * unnoticed by the caller.
   */
  public override suspend fun update(item: Array<out CategoryEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfCategoryEntity.handleMultiple(_connection, item)
        return@performSuspending Unit
      }

  /**
   * List form of the full update, with the same per-element execution and transaction as the array
   * form.
   */
  public override suspend fun update(items: List<CategoryEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfCategoryEntity.handleMultiple(_connection, items)
        return@performSuspending Unit
      }

  /**
   * Returns the number of rows whose id matched, as reported by the adapter. A result of 0 means
   * no category with this id is stored, so the partial update changed nothing.
   */
  public override suspend fun update(generalCategoryEntity: GeneralCategoryEntity): Int =
      performSuspending(__db, false, true) { _connection ->
        val _result: Int =
            __updateAdapterOfGeneralCategoryEntityAsCategoryEntity.handle(_connection,
            generalCategoryEntity)
        return@performSuspending _result
      }

  /**
   * Removes the categories that no story links to through story_category, inside a write
   * transaction. The number of deleted rows is not returned.
   */
  public override suspend fun deleteUnused() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM category WHERE id \n        NOT IN (SELECT DISTINCT category_id FROM story_category)"
      // The subquery lists every category id still referenced by a story_category row, and each
      // category whose id is absent from that list is deleted. For example, categories a, b and c
      // with links only to a and c lose b alone. Under SQL rules NOT IN matches nothing once the
      // subquery yields a NULL, so a NULL category_id in story_category would make this delete
      // remove no rows.
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        // A DELETE completes in a single step, so the step's result is not inspected. The close
        // call sits in finally and runs even if the step throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that emits the category matching the given id pattern, with its stories and
   * their linked records, or null when no row matches. The Flow emits again whenever Room sees a
   * write to any of the watched tables.
   */
  public override fun getCategory(categoryId: String): Flow<CategoryWithDetailsEntity?> {
    // Seventeen tables are watched: category and story, plus every relation table and junction
    // table that the nested fetchers read, so a change to a sponsor row also re-runs this query.
    // The true argument asks Room to run each emission inside one transaction, so the category row
    // and all relation queries read the same snapshot.
    return createFlow(__db, true, arrayOf<String>("story_category", "category",
        "story_topic", "topic", "story_author", "author", "story_hero_media_junction", "hero_media",
        "story_hero_video_junction", "hero_video", "story_source_junction", "source",
        "story_sponsor_junction", "sponsor", "story_hero_gallery_junction", "hero_gallery", "story"))
        { _connection ->
      val _sql: String = "SELECT * FROM category\n        WHERE id LIKE ?"
      // WHERE id LIKE ? treats categoryId as a pattern: % and _ act as wildcards, and SQLite's
      // default LIKE ignores ASCII case. For example, "News" matches a row whose id is "news", and
      // "n_ws" matches it too.
      val _argIndex: Int = 1
      val _stmt: SqliteStatement = _connection.prepare(_sql)
      try {
        // The single placeholder takes the pattern as text, and this binding stays in place across
        // the reset below.
        _stmt.bindText(_argIndex, categoryId)
        // Column positions are looked up by name in the SELECT * result, so if the table lacks one
        // of these columns the lookup throws here instead of reading the wrong value.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameEnglish: Int = getColumnIndexOrThrow(_stmt, "name_english")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
        val _columnIndexOfStoryIdList: Int = getColumnIndexOrThrow(_stmt, "story_id_list")
        // Maps each matched category id to a story list that the story fetcher fills in place. All
        // keys are gathered before any entity is built, so stories for every match load in one
        // batched query.
        val _collectionStories: ArrayMap<String, ArrayList<StoryWithDetailsEntity>> = ArrayMap()
        // The first pass reads every matching row, not just the first. A pattern matching ids a
        // and b puts both keys into the map, and stories are then fetched for both.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionStories.containsKey(_tmpKey)) {
            _collectionStories.put(_tmpKey, ArrayList())
          }
        }
        // reset rewinds the statement while keeping its binding, so the next step starts again at
        // the first matching row.
        _stmt.reset()
        // Appends to each list in the map the StoryWithDetailsEntity values linked to that
        // category through story_category. A category with no linked story keeps an empty list.
        __fetchRelationshipstoryAscomValnedorSgChannel8newsContentDatabaseEntitiesStoryWithDetailsEntity(_connection,
            _collectionStories)
        val _result: CategoryWithDetailsEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpNameEnglish: String?
          if (_stmt.isNull(_columnIndexOfNameEnglish)) {
            _tmpNameEnglish = null
          } else {
            _tmpNameEnglish = _stmt.getText(_columnIndexOfNameEnglish)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpScreenMode: String?
          if (_stmt.isNull(_columnIndexOfScreenMode)) {
            _tmpScreenMode = null
          } else {
            _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
          }
          val _tmpStoryIdList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStoryIdList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStoryIdList)
          }
          // A NULL story_id_list is passed to the converter as null, and the converter decides
          // which list, if any, that produces.
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
          val _tmpCategory: CategoryEntity = CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName,
              _tmpNameEnglish, _tmpImageUrl, _tmpDescription, _tmpScreenMode, _tmpStoryIdList)
          // getValue cannot miss here, because the first pass put the id of every matched row into
          // the map, including this one.
          val _tmpStoriesCollection: ArrayList<StoryWithDetailsEntity> =
              _collectionStories.getValue(_stmt.getText(_columnIndexOfId))
          _result = CategoryWithDetailsEntity(_tmpCategory, _tmpStoriesCollection)
        } else {
          _result = null
        }
        // Returns null when the pattern matched no row. In that case the map stayed empty and the
        // story fetcher returned at once.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot lookup with the same pattern as getCategory but without relations. It blocks the
   * calling thread, runs read-only inside a transaction, and returns the first matching row or
   * null.
   */
  public override fun getCategoryInfo(categoryId: String): CategoryEntity? =
      performBlocking(__db, true, true) { _connection
        ->
        val _sql: String = "SELECT * FROM category\n        WHERE id LIKE ?"
        val _argIndex: Int = 1
        val _stmt: SqliteStatement = _connection.prepare(_sql)
        try {
          _stmt.bindText(_argIndex, categoryId)
          // Uses the same by-name column lookup as getCategory and throws if a column is missing.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfNameEnglish: Int = getColumnIndexOrThrow(_stmt, "name_english")
          val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
          val _columnIndexOfStoryIdList: Int = getColumnIndexOrThrow(_stmt, "story_id_list")
          val _result: CategoryEntity?
          if (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpUuid: String?
            if (_stmt.isNull(_columnIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _stmt.getText(_columnIndexOfUuid)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmpNameEnglish: String?
            if (_stmt.isNull(_columnIndexOfNameEnglish)) {
              _tmpNameEnglish = null
            } else {
              _tmpNameEnglish = _stmt.getText(_columnIndexOfNameEnglish)
            }
            val _tmpImageUrl: String?
            if (_stmt.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            }
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpScreenMode: String?
            if (_stmt.isNull(_columnIndexOfScreenMode)) {
              _tmpScreenMode = null
            } else {
              _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
            }
            val _tmpStoryIdList: List<String>?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfStoryIdList)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfStoryIdList)
            }
            // Turns the stored text back into the story id list in the same way as the flow query.
            _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
            _result = CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
                _tmpImageUrl, _tmpDescription, _tmpScreenMode, _tmpStoryIdList)
          } else {
            _result = null
          }
          return@performBlocking _result
        } finally {
          _stmt.close()
        }
      }

  /**
   * For each story id key, fills that key's list with every topic joined to the story through
   * story_topic. The lists belong to the caller and are appended to, never replaced.
   */
  private fun __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(
    _connection: SqlConnection,
    _map: ArrayMap<String, ArrayList<TopicEntity>>,
  ) {
    val __mapKeySet: Set<String> = _map.keys
    // An empty map needs no query, and returning early avoids building an IN list with no values.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      // Each chunk is a smaller map passed back into this same method, which keeps every IN list
      // within 999 bound parameters, SQLite's long-standing default limit. The flag is true for
      // these list values; the single-value fetchers pass false.
      recursiveFetchArrayMap(_map, true) x@{ _tmpMap ->
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection,
            _tmpMap)
        return@x Unit
      }
      // The chunked calls have already fetched everything, so the full query below must not run as
      // well.
      return
    }
    val _inputSize: Int = __mapKeySet.size
    // Joins story_topic to topic and appends the junction's story_id as a tenth column, which
    // identifies the story each row belongs to. A topic linked to three requested stories comes
    // back as three rows.
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`story_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`story_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    // Binds the keys to placeholders 1, 2, 3 and onward in the key set's iteration order, one
    // placeholder per key, matching the input size the statement was prepared with.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // These positions are fixed by the SELECT list: topic columns 0 to 8, then the junction key
      // at 9. Reordering that SELECT requires renumbering all of these indexes.
      val _itemKeyIndex: Int = 9
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUuid: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfNameEnglish: Int = 4
      val _columnIndexOfImageUrl: Int = 5
      val _columnIndexOfDescription: Int = 6
      val _columnIndexOfStoryIdList: Int = 7
      val _columnIndexOfDataTheme: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose key has no list in the map is skipped rather than added.
        val _collection: ArrayList<TopicEntity>? = _map.get(_tmpKey)
        if (_collection != null) {
          val _item_1: TopicEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpNameEnglish: String?
          if (_stmt.isNull(_columnIndexOfNameEnglish)) {
            _tmpNameEnglish = null
          } else {
            _tmpNameEnglish = _stmt.getText(_columnIndexOfNameEnglish)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStoryIdList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStoryIdList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStoryIdList)
          }
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
          val _tmpDataTheme: String?
          if (_stmt.isNull(_columnIndexOfDataTheme)) {
            _tmpDataTheme = null
          } else {
            _tmpDataTheme = _stmt.getText(_columnIndexOfDataTheme)
          }
          _item_1 = TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl,
              _tmpDescription, _tmpStoryIdList, _tmpDataTheme)
          // A story with several topics gets one append per junction row, in the order SQLite
          // returns them. No ORDER BY is requested, so the list order is not fixed.
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves single topics keyed by the topic's own id; this map serves each story's primary
   * topic. The null placeholder at each key is replaced by the loaded TopicEntity.
   */
  private fun __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(
    _connection: SqlConnection,
    _map: ArrayMap<String, TopicEntity?>,
  ) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) x@{ _tmpMap ->
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    // Unlike the list fetcher, this query filters and keys on _junction.topic_id, so a topic is
    // found only if at least one story_topic row references it, and a primary topic without any
    // junction row stays null. A topic used by five stories comes back as five rows with the same
    // topic columns.
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`topic_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`topic_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = 9
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUuid: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfNameEnglish: Int = 4
      val _columnIndexOfImageUrl: Int = 5
      val _columnIndexOfDescription: Int = 6
      val _columnIndexOfStoryIdList: Int = 7
      val _columnIndexOfDataTheme: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Uses containsKey rather than a null check, because every value in this map starts as
        // null.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: TopicEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpNameEnglish: String?
          if (_stmt.isNull(_columnIndexOfNameEnglish)) {
            _tmpNameEnglish = null
          } else {
            _tmpNameEnglish = _stmt.getText(_columnIndexOfNameEnglish)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStoryIdList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStoryIdList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStoryIdList)
          }
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
          val _tmpDataTheme: String?
          if (_stmt.isNull(_columnIndexOfDataTheme)) {
            _tmpDataTheme = null
          } else {
            _tmpDataTheme = _stmt.getText(_columnIndexOfDataTheme)
          }
          _item_1 = TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl,
              _tmpDescription, _tmpStoryIdList, _tmpDataTheme)
          // Repeated rows for the same topic overwrite the entry with the same column values, so
          // the last row is the one kept.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story id's list with the authors linked through story_author, appending them in
   * result order.
   */
  private fun
      __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection: SqlConnection,
      _map: ArrayMap<String, ArrayList<AuthorEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) x@{ _tmpMap ->
        __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    // Selects author columns 0 to 8, followed by the junction story_id at 9, which is the key used
    // to find each row's list.
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `author`.`id` AS `id`,`author`.`uuid` AS `uuid`,`author`.`type` AS `type`,`author`.`image` AS `image`,`author`.`summary` AS `summary`,`author`.`chinese_name` AS `chinese_name`,`author`.`english_name` AS `english_name`,`author`.`story_id_list` AS `story_id_list`,`author`.`link` AS `link`,_junction.`story_id` FROM `story_author` AS _junction INNER JOIN `author` ON (_junction.`author_id` = `author`.`id`) WHERE _junction.`story_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = 9
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUuid: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfImage: Int = 3
      val _columnIndexOfSummary: Int = 4
      val _columnIndexOfChineseName: Int = 5
      val _columnIndexOfEnglishName: Int = 6
      val _columnIndexOfStoryIdList: Int = 7
      val _columnIndexOfLink: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _collection: ArrayList<AuthorEntity>? = _map.get(_tmpKey)
        if (_collection != null) {
          val _item_1: AuthorEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String
          // uuid is read without a null check because AuthorEntity takes it as non-null text.
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpSummary: String?
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
          }
          val _tmpChineseName: String?
          if (_stmt.isNull(_columnIndexOfChineseName)) {
            _tmpChineseName = null
          } else {
            _tmpChineseName = _stmt.getText(_columnIndexOfChineseName)
          }
          val _tmpEnglishName: String?
          if (_stmt.isNull(_columnIndexOfEnglishName)) {
            _tmpEnglishName = null
          } else {
            _tmpEnglishName = _stmt.getText(_columnIndexOfEnglishName)
          }
          val _tmpStoryIdList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStoryIdList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStoryIdList)
          }
          // Like the other id lists, the author's story ids pass through AppDBConverter from a
          // single stored text value.
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
          val _tmpLink: String?
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink)
          }
          _item_1 = AuthorEntity(_tmpId, _tmpUuid, _tmpType, _tmpImage, _tmpSummary, _tmpChineseName,
              _tmpEnglishName, _tmpStoryIdList, _tmpLink)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story id's single hero media slot with the HeroMediaEntity joined through
   * story_hero_media_junction. A story without a junction row keeps its null placeholder.
   */
  private fun
      __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection: SqlConnection,
      _map: ArrayMap<String, HeroMediaEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) x@{ _tmpMap ->
        __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    // Selects eleven hero_media columns, then the junction story_id at index 11, which is the
    // value matched against the map keys.
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `hero_media`.`id` AS `id`,`hero_media`.`name` AS `name`,`hero_media`.`media_image_url` AS `media_image_url`,`hero_media`.`thumbnail_url` AS `thumbnail_url`,`hero_media`.`description` AS `description`,`hero_media`.`image16x9` AS `image16x9`,`hero_media`.`image4x3` AS `image4x3`,`hero_media`.`image2x3` AS `image2x3`,`hero_media`.`image1x1` AS `image1x1`,`hero_media`.`original` AS `original`,`hero_media`.`image9x16` AS `image9x16`,_junction.`story_id` FROM `story_hero_media_junction` AS _junction INNER JOIN `hero_media` ON (_junction.`media_id` = `hero_media`.`id`) WHERE _junction.`story_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = 11
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfMediaImageUrl: Int = 2
      val _columnIndexOfThumbnailUrl: Int = 3
      val _columnIndexOfDescription: Int = 4
      val _columnIndexOfImage16x9: Int = 5
      val _columnIndexOfImage4x3: Int = 6
      val _columnIndexOfImage2x3: Int = 7
      val _columnIndexOfImage1x1: Int = 8
      val _columnIndexOfOriginal: Int = 9
      val _columnIndexOfImage9x16: Int = 10
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Uses a containsKey check because the values start as null; a null check would skip every
        // row.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: HeroMediaEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpOriginal: String?
          if (_stmt.isNull(_columnIndexOfOriginal)) {
            _tmpOriginal = null
          } else {
            _tmpOriginal = _stmt.getText(_columnIndexOfOriginal)
          }
          val _tmpImage9x16: String?
          if (_stmt.isNull(_columnIndexOfImage9x16)) {
            _tmpImage9x16 = null
          } else {
            _tmpImage9x16 = _stmt.getText(_columnIndexOfImage9x16)
          }
          _item_1 = HeroMediaEntity(_tmpId, _tmpName, _tmpMediaImageUrl, _tmpThumbnailUrl,
              _tmpDescription, _tmpImage16x9, _tmpImage4x3, _tmpImage2x3, _tmpImage1x1,
              _tmpOriginal, _tmpImage9x16)
          // If a story has several hero media rows, each one overwrites the previous, so the entry
          // holds whichever row SQLite returned last.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story id's single hero video slot through story_hero_video_junction, keeping null
   * when the story has no video.
   */
  private fun
      __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection: SqlConnection,
      _map: ArrayMap<String, HeroVideoEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) x@{ _tmpMap ->
        __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `hero_video`.`id` AS `id`,`hero_video`.`brightCoveId` AS `brightCoveId`,`hero_video`.`description` AS `description`,`hero_video`.`duration` AS `duration`,`hero_video`.`thumbnail_url` AS `thumbnail_url`,`hero_video`.`video_url_dash` AS `video_url_dash`,`hero_video`.`video_url_hls` AS `video_url_hls`,`hero_video`.`video_url_mp4` AS `video_url_mp4`,`hero_video`.`video_url_mp4_tv` AS `video_url_mp4_tv`,`hero_video`.`youtube_syndication` AS `youtube_syndication`,`hero_video`.`video_tags` AS `video_tags`,`hero_video`.`master_reference_key` AS `master_reference_key`,`hero_video`.`video_house_id` AS `video_house_id`,`hero_video`.`video_title` AS `video_title`,`hero_video`.`media_id` AS `media_id`,`hero_video`.`video_media_embed` AS `video_media_embed`,`hero_video`.`is_vertical` AS `is_vertical`,`hero_video`.`embed_id` AS `embed_id`,_junction.`story_id` FROM `story_hero_video_junction` AS _junction INNER JOIN `hero_video` ON (_junction.`hero_video_id` = `hero_video`.`id`) WHERE _junction.`story_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Eighteen hero_video columns occupy positions 0 to 17 and the junction story_id sits at 18.
      // duration and is_vertical are carried as text and not converted.
      val _itemKeyIndex: Int = 18
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBrightCoveId: Int = 1
      val _columnIndexOfDescription: Int = 2
      val _columnIndexOfDuration: Int = 3
      val _columnIndexOfThumbnailUrl: Int = 4
      val _columnIndexOfVideoUrlDash: Int = 5
      val _columnIndexOfVideoUrlHls: Int = 6
      val _columnIndexOfVideoUrlMp4: Int = 7
      val _columnIndexOfVideoUrlMp4Tv: Int = 8
      val _columnIndexOfYoutubeSyndication: Int = 9
      val _columnIndexOfVideoTags: Int = 10
      val _columnIndexOfMasterReferenceKey: Int = 11
      val _columnIndexOfVideoHouseId: Int = 12
      val _columnIndexOfVideoTitle: Int = 13
      val _columnIndexOfMediaId: Int = 14
      val _columnIndexOfVideoMediaEmbed: Int = 15
      val _columnIndexOfIsVertical: Int = 16
      val _columnIndexOfEmbedId: Int = 17
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: HeroVideoEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBrightCoveId: String?
          if (_stmt.isNull(_columnIndexOfBrightCoveId)) {
            _tmpBrightCoveId = null
          } else {
            _tmpBrightCoveId = _stmt.getText(_columnIndexOfBrightCoveId)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDuration: String?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          }
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpVideoUrlDash: String?
          if (_stmt.isNull(_columnIndexOfVideoUrlDash)) {
            _tmpVideoUrlDash = null
          } else {
            _tmpVideoUrlDash = _stmt.getText(_columnIndexOfVideoUrlDash)
          }
          val _tmpVideoUrlHls: String?
          if (_stmt.isNull(_columnIndexOfVideoUrlHls)) {
            _tmpVideoUrlHls = null
          } else {
            _tmpVideoUrlHls = _stmt.getText(_columnIndexOfVideoUrlHls)
          }
          val _tmpVideoUrlMp4: String?
          if (_stmt.isNull(_columnIndexOfVideoUrlMp4)) {
            _tmpVideoUrlMp4 = null
          } else {
            _tmpVideoUrlMp4 = _stmt.getText(_columnIndexOfVideoUrlMp4)
          }
          val _tmpVideoUrlMp4Tv: String?
          if (_stmt.isNull(_columnIndexOfVideoUrlMp4Tv)) {
            _tmpVideoUrlMp4Tv = null
          } else {
            _tmpVideoUrlMp4Tv = _stmt.getText(_columnIndexOfVideoUrlMp4Tv)
          }
          val _tmpYoutubeSyndication: String?
          if (_stmt.isNull(_columnIndexOfYoutubeSyndication)) {
            _tmpYoutubeSyndication = null
          } else {
            _tmpYoutubeSyndication = _stmt.getText(_columnIndexOfYoutubeSyndication)
          }
          val _tmpVideoTags: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfVideoTags)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfVideoTags)
          }
          // video_tags is stored as one text value and turned back into a list by AppDBConverter,
          // the same route that story id lists take.
          _tmpVideoTags = AppDBConverter.toStringList(_tmp)
          val _tmpMasterReferenceKey: String?
          if (_stmt.isNull(_columnIndexOfMasterReferenceKey)) {
            _tmpMasterReferenceKey = null
          } else {
            _tmpMasterReferenceKey = _stmt.getText(_columnIndexOfMasterReferenceKey)
          }
          val _tmpVideoHouseId: String?
          if (_stmt.isNull(_columnIndexOfVideoHouseId)) {
            _tmpVideoHouseId = null
          } else {
            _tmpVideoHouseId = _stmt.getText(_columnIndexOfVideoHouseId)
          }
          val _tmpVideoTitle: String?
          if (_stmt.isNull(_columnIndexOfVideoTitle)) {
            _tmpVideoTitle = null
          } else {
            _tmpVideoTitle = _stmt.getText(_columnIndexOfVideoTitle)
          }
          val _tmpMediaId: String?
          if (_stmt.isNull(_columnIndexOfMediaId)) {
            _tmpMediaId = null
          } else {
            _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          }
          val _tmpVideoMediaEmbed: String?
          if (_stmt.isNull(_columnIndexOfVideoMediaEmbed)) {
            _tmpVideoMediaEmbed = null
          } else {
            _tmpVideoMediaEmbed = _stmt.getText(_columnIndexOfVideoMediaEmbed)
          }
          val _tmpIsVertical: String?
          if (_stmt.isNull(_columnIndexOfIsVertical)) {
            _tmpIsVertical = null
          } else {
            _tmpIsVertical = _stmt.getText(_columnIndexOfIsVertical)
          }
          val _tmpEmbedId: String?
          if (_stmt.isNull(_columnIndexOfEmbedId)) {
            _tmpEmbedId = null
          } else {
            _tmpEmbedId = _stmt.getText(_columnIndexOfEmbedId)
          }
          _item_1 = HeroVideoEntity(_tmpId, _tmpBrightCoveId, _tmpDescription, _tmpDuration,
              _tmpThumbnailUrl, _tmpVideoUrlDash, _tmpVideoUrlHls, _tmpVideoUrlMp4,
              _tmpVideoUrlMp4Tv, _tmpYoutubeSyndication, _tmpVideoTags, _tmpMasterReferenceKey,
              _tmpVideoHouseId, _tmpVideoTitle, _tmpMediaId, _tmpVideoMediaEmbed, _tmpIsVertical,
              _tmpEmbedId)
          // The last row wins when one story links to several videos, as with hero media.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story id's single source slot with the SourceEntity linked through
   * story_source_junction, or leaves it null when there is none.
   */
  private fun
      __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection: SqlConnection,
      _map: ArrayMap<String, SourceEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) x@{ _tmpMap ->
        __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `source`.`id` AS `id`,`source`.`name` AS `name`,`source`.`link` AS `link`,_junction.`story_id` FROM `story_source_junction` AS _junction INNER JOIN `source` ON (_junction.`source_id` = `source`.`id`) WHERE _junction.`story_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Three source columns come first, then the junction story_id at index 3.
      val _itemKeyIndex: Int = 3
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfLink: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: SourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLink: String?
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink)
          }
          _item_1 = SourceEntity(_tmpId, _tmpName, _tmpLink)
          // Overwrites the null placeholder, so a second source row for the same story replaces
          // the first.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story id's sponsor list through story_sponsor_junction. Unlike media and source, a
   * story can collect several sponsors here.
   */
  private fun
      __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection: SqlConnection,
      _map: ArrayMap<String, ArrayList<SponsorEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) x@{ _tmpMap ->
        __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `sponsor`.`id` AS `id`,`sponsor`.`name` AS `name`,`sponsor`.`url` AS `url`,`sponsor`.`image_url` AS `image_url`,_junction.`story_id` FROM `story_sponsor_junction` AS _junction INNER JOIN `sponsor` ON (_junction.`sponsor_id` = `sponsor`.`id`) WHERE _junction.`story_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Four sponsor columns come first, then the junction story_id at index 4.
      val _itemKeyIndex: Int = 4
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfImageUrl: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _collection: ArrayList<SponsorEntity>? = _map.get(_tmpKey)
        if (_collection != null) {
          val _item_1: SponsorEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          _item_1 = SponsorEntity(_tmpId, _tmpName, _tmpUrl, _tmpImageUrl)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the stories for each category id key through story_category and attaches their full
   * details; this is the middle layer of getCategory. A first pass collects story ids and the ids
   * of primary topics and categories. Ten relation fetchers then run, and a second pass over the
   * same rows builds the entities.
   */
  private fun
      __fetchRelationshipstoryAscomValnedorSgChannel8newsContentDatabaseEntitiesStoryWithDetailsEntity(_connection: SqlConnection,
      _map: ArrayMap<String, ArrayList<StoryWithDetailsEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) x@{ _tmpMap ->
        __fetchRelationshipstoryAscomValnedorSgChannel8newsContentDatabaseEntitiesStoryWithDetailsEntity(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    // The keys here are category ids. The query filters on _junction.category_id and returns that
    // column after the 39 story columns, so a story in two requested categories appears once for
    // each category.
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `story`.`id` AS `id`,`story`.`title` AS `title`,`story`.`type` AS `type`,`story`.`title_url` AS `title_url`,`story`.`absolute_url` AS `absolute_url`,`story`.`brief` AS `brief`,`story`.`release_date` AS `release_date`,`story`.`changed_date` AS `changed_date`,`story`.`category` AS `category`,`story`.`category_url` AS `category_url`,`story`.`topic_title` AS `topic_title`,`story`.`topic_url` AS `topic_url`,`story`.`tldr` AS `tldr`,`story`.`field_caption_export` AS `field_caption_export`,`story`.`cia_keywords` AS `cia_keywords`,`story`.`author_ids` AS `author_ids`,`story`.`content` AS `content`,`story`.`published_date` AS `published_date`,`story`.`last_updated_date` AS `last_updated_date`,`story`.`topic_id_list` AS `topic_id_list`,`story`.`category_id_list` AS `category_id_list`,`story`.`sponsor_data` AS `sponsor_data`,`story`.`screen_mode` AS `screen_mode`,`story`.`video_categories` AS `video_categories`,`story`.`program_categories` AS `program_categories`,`story`.`primary_topic` AS `primary_topic`,`story`.`primary_category` AS `primary_category`,`story`.`hero_gallery_count` AS `hero_gallery_count`,`story`.`hero_media_type` AS `hero_media_type`,`story`.`hero_media_duration` AS `hero_media_duration`,`story`.`large_ads` AS `large_ads`,`story`.`prg_ads` AS `prg_ads`,`story`.`no_ads` AS `no_ads`,`story`.`uuid` AS `uuid`,`story`.`tts_id` AS `tts_id`,`story`.`tts_title` AS `tts_title`,`story`.`flag` AS `flag`,`story`.`tts_duration` AS `tts_duration`,`story`.`fast` AS `fast`,_junction.`category_id` FROM `story_category` AS _junction INNER JOIN `story` ON (_junction.`story_id` = `story`.`id`) WHERE _junction.`category_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key sits after story columns 0 to 38. Every index below must match the SELECT order.
      val _itemKeyIndex: Int = 39
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfTitleUrl: Int = 3
      val _columnIndexOfAbsoluteUrl: Int = 4
      val _columnIndexOfBrief: Int = 5
      val _columnIndexOfReleaseDate: Int = 6
      val _columnIndexOfChangedDate: Int = 7
      val _columnIndexOfCategory: Int = 8
      val _columnIndexOfCategoryUrl: Int = 9
      val _columnIndexOfTopicTitle: Int = 10
      val _columnIndexOfTopicUrl: Int = 11
      val _columnIndexOfTldr: Int = 12
      val _columnIndexOfFieldCaptionExport: Int = 13
      val _columnIndexOfCiaKeywords: Int = 14
      val _columnIndexOfAuthorIds: Int = 15
      val _columnIndexOfContent: Int = 16
      val _columnIndexOfPublishedDate: Int = 17
      val _columnIndexOfLastUpdatedDate: Int = 18
      val _columnIndexOfTopicIdList: Int = 19
      val _columnIndexOfCategoryIdList: Int = 20
      val _columnIndexOfSponsorData: Int = 21
      val _columnIndexOfScreenMode: Int = 22
      val _columnIndexOfVideoCategories: Int = 23
      val _columnIndexOfProgramCategories: Int = 24
      val _columnIndexOfPrimaryTopic: Int = 25
      val _columnIndexOfPrimaryCategory: Int = 26
      val _columnIndexOfHeroGalleryCount: Int = 27
      val _columnIndexOfHeroMediaType: Int = 28
      val _columnIndexOfHeroMediaDuration: Int = 29
      val _columnIndexOfLargeAds: Int = 30
      val _columnIndexOfPrgAds: Int = 31
      val _columnIndexOfNoAds: Int = 32
      val _columnIndexOfUuid: Int = 33
      val _columnIndexOfTtsId: Int = 34
      val _columnIndexOfTtsTitle: Int = 35
      val _columnIndexOfFlag: Int = 36
      val _columnIndexOfTtsDuration: Int = 37
      val _columnIndexOfFast: Int = 38
      // Ten maps feed the relation fetchers. Eight are keyed by story id, while the primary topic
      // and primary category maps are keyed by the ids stored in those story columns. List-valued
      // maps get an empty list for each key, and single-valued maps get a null placeholder.
      val _collectionCategories: ArrayMap<String, ArrayList<CategoryEntity>> = ArrayMap()
      val _collectionTopics: ArrayMap<String, ArrayList<TopicEntity>> = ArrayMap()
      val _collectionAuthors: ArrayMap<String, ArrayList<AuthorEntity>> = ArrayMap()
      val _collectionHeroMedia: ArrayMap<String, HeroMediaEntity?> = ArrayMap()
      val _collectionHeroVideo: ArrayMap<String, HeroVideoEntity?> = ArrayMap()
      val _collectionSource: ArrayMap<String, SourceEntity?> = ArrayMap()
      val _collectionSponsors: ArrayMap<String, ArrayList<SponsorEntity>> = ArrayMap()
      val _collectionTopic: ArrayMap<String, TopicEntity?> = ArrayMap()
      val _collectionCategory: ArrayMap<String, CategoryEntity?> = ArrayMap()
      val _collectionHeroGallery: ArrayMap<String, ArrayList<HeroGalleryEntity>> = ArrayMap()
      // The first pass registers each story id once per map, even when the story appears under
      // several categories, so each fetcher queries that story only once.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionCategories.containsKey(_tmpKey)) {
          _collectionCategories.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionTopics.containsKey(_tmpKey_1)) {
          _collectionTopics.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionAuthors.containsKey(_tmpKey_2)) {
          _collectionAuthors.put(_tmpKey_2, ArrayList())
        }
        // For a story listed in several categories, the repeated put only writes null again, so
        // each key still appears once.
        _collectionHeroMedia.put(_stmt.getText(_columnIndexOfId), null)
        _collectionHeroVideo.put(_stmt.getText(_columnIndexOfId), null)
        _collectionSource.put(_stmt.getText(_columnIndexOfId), null)
        val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionSponsors.containsKey(_tmpKey_3)) {
          _collectionSponsors.put(_tmpKey_3, ArrayList())
        }
        val _tmpKey_4: String?
        if (_stmt.isNull(_columnIndexOfPrimaryTopic)) {
          _tmpKey_4 = null
        } else {
          _tmpKey_4 = _stmt.getText(_columnIndexOfPrimaryTopic)
        }
        // A NULL primary topic adds no key, so no lookup is made and the story's primary topic
        // stays null in the second pass.
        if (_tmpKey_4 != null) {
          _collectionTopic.put(_tmpKey_4, null)
        }
        val _tmpKey_5: String?
        if (_stmt.isNull(_columnIndexOfPrimaryCategory)) {
          _tmpKey_5 = null
        } else {
          _tmpKey_5 = _stmt.getText(_columnIndexOfPrimaryCategory)
        }
        if (_tmpKey_5 != null) {
          _collectionCategory.put(_tmpKey_5, null)
        }
        val _tmpKey_6: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionHeroGallery.containsKey(_tmpKey_6)) {
          _collectionHeroGallery.put(_tmpKey_6, ArrayList())
        }
      }
      // Rewinds the story statement and keeps its category bindings, while the fetchers below run
      // their own statements on the same connection.
      _stmt.reset()
      // Every fetcher must finish before the second pass, because that pass reads the filled maps.
      // Their order among themselves does not matter, since each fetcher reads only its own map.
      __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection,
          _collectionCategories)
      __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection,
          _collectionTopics)
      __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection,
          _collectionAuthors)
      __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection,
          _collectionHeroMedia)
      __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection,
          _collectionHeroVideo)
      __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection,
          _collectionSource)
      __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection,
          _collectionSponsors)
      __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection,
          _collectionTopic)
      __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection,
          _collectionCategory)
      __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection,
          _collectionHeroGallery)
      // The second pass builds one StoryWithDetailsEntity per row and appends it to the list of
      // the category named in the junction column.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose category has no list in the map are skipped, as in the other fetchers.
        val _collection: ArrayList<StoryWithDetailsEntity>? = _map.get(_tmpKey)
        if (_collection != null) {
          val _item_1: StoryWithDetailsEntity
          val _tmpStory: StoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitleUrl: String?
          if (_stmt.isNull(_columnIndexOfTitleUrl)) {
            _tmpTitleUrl = null
          } else {
            _tmpTitleUrl = _stmt.getText(_columnIndexOfTitleUrl)
          }
          val _tmpAbsoluteUrl: String?
          if (_stmt.isNull(_columnIndexOfAbsoluteUrl)) {
            _tmpAbsoluteUrl = null
          } else {
            _tmpAbsoluteUrl = _stmt.getText(_columnIndexOfAbsoluteUrl)
          }
          val _tmpBrief: String?
          if (_stmt.isNull(_columnIndexOfBrief)) {
            _tmpBrief = null
          } else {
            _tmpBrief = _stmt.getText(_columnIndexOfBrief)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpChangedDate: String?
          if (_stmt.isNull(_columnIndexOfChangedDate)) {
            _tmpChangedDate = null
          } else {
            _tmpChangedDate = _stmt.getText(_columnIndexOfChangedDate)
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpCategoryUrl: String?
          if (_stmt.isNull(_columnIndexOfCategoryUrl)) {
            _tmpCategoryUrl = null
          } else {
            _tmpCategoryUrl = _stmt.getText(_columnIndexOfCategoryUrl)
          }
          val _tmpTopicTitle: String?
          if (_stmt.isNull(_columnIndexOfTopicTitle)) {
            _tmpTopicTitle = null
          } else {
            _tmpTopicTitle = _stmt.getText(_columnIndexOfTopicTitle)
          }
          val _tmpTopicUrl: String?
          if (_stmt.isNull(_columnIndexOfTopicUrl)) {
            _tmpTopicUrl = null
          } else {
            _tmpTopicUrl = _stmt.getText(_columnIndexOfTopicUrl)
          }
          val _tmpTldr: String?
          if (_stmt.isNull(_columnIndexOfTldr)) {
            _tmpTldr = null
          } else {
            _tmpTldr = _stmt.getText(_columnIndexOfTldr)
          }
          val _tmpFieldCaptionExport: String?
          if (_stmt.isNull(_columnIndexOfFieldCaptionExport)) {
            _tmpFieldCaptionExport = null
          } else {
            _tmpFieldCaptionExport = _stmt.getText(_columnIndexOfFieldCaptionExport)
          }
          val _tmpCiaKeywords: String?
          if (_stmt.isNull(_columnIndexOfCiaKeywords)) {
            _tmpCiaKeywords = null
          } else {
            _tmpCiaKeywords = _stmt.getText(_columnIndexOfCiaKeywords)
          }
          val _tmpAuthorIds: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAuthorIds)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAuthorIds)
          }
          // author_ids, topic_id_list, category_id_list, video_categories and program_categories
          // each come back through the same text-to-list converter.
          _tmpAuthorIds = AppDBConverter.toStringList(_tmp)
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpPublishedDate: Instant?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfPublishedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfPublishedDate)
          }
          // published_date is stored as a Long and converted to an Instant by AppDBConverter. A
          // NULL column is handed to the converter as null.
          _tmpPublishedDate = AppDBConverter.toInstant(_tmp_1)
          val _tmpLastUpdatedDate: Instant?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdatedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfLastUpdatedDate)
          }
          // last_updated_date takes the same Long-to-Instant route as published_date.
          _tmpLastUpdatedDate = AppDBConverter.toInstant(_tmp_2)
          val _tmpTopicIdList: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfTopicIdList)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTopicIdList)
          }
          _tmpTopicIdList = AppDBConverter.toStringList(_tmp_3)
          val _tmpCategoryIdList: List<String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCategoryIdList)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCategoryIdList)
          }
          _tmpCategoryIdList = AppDBConverter.toStringList(_tmp_4)
          val _tmpSponsorData: String?
          if (_stmt.isNull(_columnIndexOfSponsorData)) {
            _tmpSponsorData = null
          } else {
            _tmpSponsorData = _stmt.getText(_columnIndexOfSponsorData)
          }
          val _tmpScreenMode: String?
          if (_stmt.isNull(_columnIndexOfScreenMode)) {
            _tmpScreenMode = null
          } else {
            _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
          }
          val _tmpVideoCategories: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfVideoCategories)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfVideoCategories)
          }
          _tmpVideoCategories = AppDBConverter.toStringList(_tmp_5)
          val _tmpProgramCategories: List<String>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfProgramCategories)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfProgramCategories)
          }
          _tmpProgramCategories = AppDBConverter.toStringList(_tmp_6)
          val _tmpPrimaryTopic: String?
          if (_stmt.isNull(_columnIndexOfPrimaryTopic)) {
            _tmpPrimaryTopic = null
          } else {
            _tmpPrimaryTopic = _stmt.getText(_columnIndexOfPrimaryTopic)
          }
          val _tmpPrimaryCategory: String?
          if (_stmt.isNull(_columnIndexOfPrimaryCategory)) {
            _tmpPrimaryCategory = null
          } else {
            _tmpPrimaryCategory = _stmt.getText(_columnIndexOfPrimaryCategory)
          }
          val _tmpHeroGalleryCount: Int?
          val _tmp_7: Long?
          if (_stmt.isNull(_columnIndexOfHeroGalleryCount)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfHeroGalleryCount)
          }
          // hero_gallery_count is read as a Long and narrowed with toInt, which keeps only the low
          // 32 bits of a value outside the Int range.
          _tmpHeroGalleryCount = _tmp_7?.toInt()
          val _tmpHeroMediaType: String?
          if (_stmt.isNull(_columnIndexOfHeroMediaType)) {
            _tmpHeroMediaType = null
          } else {
            _tmpHeroMediaType = _stmt.getText(_columnIndexOfHeroMediaType)
          }
          val _tmpHeroMediaDuration: String?
          if (_stmt.isNull(_columnIndexOfHeroMediaDuration)) {
            _tmpHeroMediaDuration = null
          } else {
            _tmpHeroMediaDuration = _stmt.getText(_columnIndexOfHeroMediaDuration)
          }
          val _tmpLargeAds: Boolean?
          val _tmp_8: Int?
          if (_stmt.isNull(_columnIndexOfLargeAds)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfLargeAds).toInt()
          }
          // Integer flags become Booleans: 0 is false and any other value, 1 or 2 alike, is true,
          // while NULL stays null.
          _tmpLargeAds = _tmp_8?.let { it != 0 }
          val _tmpPrgAds: Boolean?
          val _tmp_9: Int?
          if (_stmt.isNull(_columnIndexOfPrgAds)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getLong(_columnIndexOfPrgAds).toInt()
          }
          _tmpPrgAds = _tmp_9?.let { it != 0 }
          val _tmpNoAds: String?
          if (_stmt.isNull(_columnIndexOfNoAds)) {
            _tmpNoAds = null
          } else {
            _tmpNoAds = _stmt.getText(_columnIndexOfNoAds)
          }
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpTtsId: String?
          if (_stmt.isNull(_columnIndexOfTtsId)) {
            _tmpTtsId = null
          } else {
            _tmpTtsId = _stmt.getText(_columnIndexOfTtsId)
          }
          val _tmpTtsTitle: String?
          if (_stmt.isNull(_columnIndexOfTtsTitle)) {
            _tmpTtsTitle = null
          } else {
            _tmpTtsTitle = _stmt.getText(_columnIndexOfTtsTitle)
          }
          val _tmpFlag: String?
          if (_stmt.isNull(_columnIndexOfFlag)) {
            _tmpFlag = null
          } else {
            _tmpFlag = _stmt.getText(_columnIndexOfFlag)
          }
          val _tmpTtsDuration: String?
          if (_stmt.isNull(_columnIndexOfTtsDuration)) {
            _tmpTtsDuration = null
          } else {
            _tmpTtsDuration = _stmt.getText(_columnIndexOfTtsDuration)
          }
          val _tmpFast: String?
          if (_stmt.isNull(_columnIndexOfFast)) {
            _tmpFast = null
          } else {
            _tmpFast = _stmt.getText(_columnIndexOfFast)
          }
          _tmpStory = StoryEntity(_tmpId, _tmpTitle, _tmpType, _tmpTitleUrl, _tmpAbsoluteUrl,
              _tmpBrief, _tmpReleaseDate, _tmpChangedDate, _tmpCategory, _tmpCategoryUrl,
              _tmpTopicTitle, _tmpTopicUrl, _tmpTldr, _tmpFieldCaptionExport, _tmpCiaKeywords,
              _tmpAuthorIds, _tmpContent, _tmpPublishedDate, _tmpLastUpdatedDate, _tmpTopicIdList,
              _tmpCategoryIdList, _tmpSponsorData, _tmpScreenMode, _tmpVideoCategories,
              _tmpProgramCategories, _tmpPrimaryTopic, _tmpPrimaryCategory, _tmpHeroGalleryCount,
              _tmpHeroMediaType, _tmpHeroMediaDuration, _tmpLargeAds, _tmpPrgAds, _tmpNoAds,
              _tmpUuid, _tmpTtsId, _tmpTtsTitle, _tmpFlag, _tmpTtsDuration, _tmpFast)
          // The same list instance is handed to every StoryWithDetailsEntity built for this story
          // id. A story shown under two categories therefore shares its categories, topics,
          // authors, sponsors and gallery lists, and mutating one list changes both entities.
          val _tmpCategoriesCollection: ArrayList<CategoryEntity> =
              _collectionCategories.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpTopicsCollection: ArrayList<TopicEntity> =
              _collectionTopics.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpAuthorsCollection: ArrayList<AuthorEntity> =
              _collectionAuthors.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpHeroMediaEntityNullable: HeroMediaEntity?
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // get returns null when no hero media row was found, so the placeholder passes through
          // unchanged.
          _tmpHeroMediaEntityNullable = _collectionHeroMedia.get(_tmpKey_1)
          val _tmpHeroVideoEntityNullable: HeroVideoEntity?
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          // The video and source slots are read by story id in the same way, null when no junction
          // row exists.
          _tmpHeroVideoEntityNullable = _collectionHeroVideo.get(_tmpKey_2)
          val _tmpSourceEntityNullable: SourceEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpSourceEntityNullable = _collectionSource.get(_tmpKey_3)
          val _tmpSponsorsCollection: ArrayList<SponsorEntity> =
              _collectionSponsors.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpTopicEntityNullable: TopicEntity?
          val _tmpKey_4: String?
          if (_stmt.isNull(_columnIndexOfPrimaryTopic)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getText(_columnIndexOfPrimaryTopic)
          }
          // Looks the topic up by the primary topic id, not by the story id. The result is null
          // when the story has no primary topic or when that topic was never found through
          // story_topic.
          if (_tmpKey_4 != null) {
            _tmpTopicEntityNullable = _collectionTopic.get(_tmpKey_4)
          } else {
            _tmpTopicEntityNullable = null
          }
          val _tmpCategoryEntityNullable: CategoryEntity?
          val _tmpKey_5: String?
          if (_stmt.isNull(_columnIndexOfPrimaryCategory)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getText(_columnIndexOfPrimaryCategory)
          }
          // The primary category follows the same rule through story_category.
          if (_tmpKey_5 != null) {
            _tmpCategoryEntityNullable = _collectionCategory.get(_tmpKey_5)
          } else {
            _tmpCategoryEntityNullable = null
          }
          val _tmpHeroGallerysCollection: ArrayList<HeroGalleryEntity> =
              _collectionHeroGallery.getValue(_stmt.getText(_columnIndexOfId))
          // Arguments are passed in the constructor's positional order. Adding a relation means
          // adding a map, a fetcher call and an argument here.
          _item_1 = StoryWithDetailsEntity(_tmpStory, _tmpCategoriesCollection, _tmpTopicsCollection,
              _tmpAuthorsCollection, _tmpHeroMediaEntityNullable, _tmpHeroVideoEntityNullable,
              _tmpSourceEntityNullable, _tmpSponsorsCollection, _tmpTopicEntityNullable,
              _tmpCategoryEntityNullable, _tmpHeroGallerysCollection)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story id's list with the categories joined through story_category. This runs in the
   * reverse direction of the story fetcher, which keys on category id.
   */
  private fun
      __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection: SqlConnection,
      _map: ArrayMap<String, ArrayList<CategoryEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) x@{ _tmpMap ->
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    // Selects category columns 0 to 8, then the junction story_id at 9.
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`story_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`story_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = 9
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUuid: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfNameEnglish: Int = 4
      val _columnIndexOfImageUrl: Int = 5
      val _columnIndexOfDescription: Int = 6
      val _columnIndexOfScreenMode: Int = 7
      val _columnIndexOfStoryIdList: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _collection: ArrayList<CategoryEntity>? = _map.get(_tmpKey)
        if (_collection != null) {
          val _item_1: CategoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpNameEnglish: String?
          if (_stmt.isNull(_columnIndexOfNameEnglish)) {
            _tmpNameEnglish = null
          } else {
            _tmpNameEnglish = _stmt.getText(_columnIndexOfNameEnglish)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpScreenMode: String?
          if (_stmt.isNull(_columnIndexOfScreenMode)) {
            _tmpScreenMode = null
          } else {
            _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
          }
          val _tmpStoryIdList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStoryIdList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStoryIdList)
          }
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
          _item_1 = CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
              _tmpImageUrl, _tmpDescription, _tmpScreenMode, _tmpStoryIdList)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves each story's primary category by category id. The null placeholder is replaced only
   * when some story_category row references that id.
   */
  private fun
      __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection: SqlConnection,
      _map: ArrayMap<String, CategoryEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) x@{ _tmpMap ->
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    // Filters and keys on _junction.category_id, so a category without any junction row stays
    // null. A category shared by many stories returns one row with the same values for each link.
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`category_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`category_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = 9
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUuid: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfNameEnglish: Int = 4
      val _columnIndexOfImageUrl: Int = 5
      val _columnIndexOfDescription: Int = 6
      val _columnIndexOfScreenMode: Int = 7
      val _columnIndexOfStoryIdList: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpNameEnglish: String?
          if (_stmt.isNull(_columnIndexOfNameEnglish)) {
            _tmpNameEnglish = null
          } else {
            _tmpNameEnglish = _stmt.getText(_columnIndexOfNameEnglish)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpScreenMode: String?
          if (_stmt.isNull(_columnIndexOfScreenMode)) {
            _tmpScreenMode = null
          } else {
            _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
          }
          val _tmpStoryIdList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStoryIdList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStoryIdList)
          }
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
          _item_1 = CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
              _tmpImageUrl, _tmpDescription, _tmpScreenMode, _tmpStoryIdList)
          // Repeated rows carry the same category columns, so the last one written is kept.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story id's gallery list through story_hero_gallery_junction, appending in result
   * order. No ORDER BY is used, so weight does not set the list order here.
   */
  private fun
      __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection: SqlConnection,
      _map: ArrayMap<String, ArrayList<HeroGalleryEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: split through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) x@{ _tmpMap ->
        __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection,
            _tmpMap)
        return@x Unit
      }
      return
    }
    val _inputSize: Int = __mapKeySet.size
    // Selects the gallery columns with weight second, then the junction story_id at index 11.
    val _stmt: SqliteStatement = prepareInQuery(StringBuilder("SELECT `hero_gallery`.`id` AS `id`,`hero_gallery`.`weight` AS `weight`,`hero_gallery`.`name` AS `name`,`hero_gallery`.`media_image_url` AS `media_image_url`,`hero_gallery`.`thumbnail_url` AS `thumbnail_url`,`hero_gallery`.`description` AS `description`,`hero_gallery`.`image16x9` AS `image16x9`,`hero_gallery`.`image4x3` AS `image4x3`,`hero_gallery`.`image2x3` AS `image2x3`,`hero_gallery`.`image1x1` AS `image1x1`,`hero_gallery`.`original` AS `original`,_junction.`story_id` FROM `story_hero_gallery_junction` AS _junction INNER JOIN `hero_gallery` ON (_junction.`hero_gallery_id` = `hero_gallery`.`id`) WHERE _junction.`story_id` IN ("),
        _inputSize, ")", _connection)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = 11
      val _columnIndexOfId: Int = 0
      val _columnIndexOfWeight: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfMediaImageUrl: Int = 3
      val _columnIndexOfThumbnailUrl: Int = 4
      val _columnIndexOfDescription: Int = 5
      val _columnIndexOfImage16x9: Int = 6
      val _columnIndexOfImage4x3: Int = 7
      val _columnIndexOfImage2x3: Int = 8
      val _columnIndexOfImage1x1: Int = 9
      val _columnIndexOfOriginal: Int = 10
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _collection: ArrayList<HeroGalleryEntity>? = _map.get(_tmpKey)
        if (_collection != null) {
          val _item_1: HeroGalleryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpWeight: Int
          // weight is read as a Long and narrowed to Int without a null check, matching the
          // non-null Int that HeroGalleryEntity takes.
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
          val _tmpOriginal: String?
          if (_stmt.isNull(_columnIndexOfOriginal)) {
            _tmpOriginal = null
          } else {
            _tmpOriginal = _stmt.getText(_columnIndexOfOriginal)
          }
          _item_1 = HeroGalleryEntity(_tmpId, _tmpWeight, _tmpName, _tmpMediaImageUrl,
              _tmpThumbnailUrl, _tmpDescription, _tmpImage16x9, _tmpImage4x3, _tmpImage2x3,
              _tmpImage1x1, _tmpOriginal)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Room reads this list to learn which converter classes the database must be given as instances.
   */
  public companion object {
    /**
     * The list is empty because AppDBConverter is called through its type name, so no converter
     * instance needs to be supplied.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
