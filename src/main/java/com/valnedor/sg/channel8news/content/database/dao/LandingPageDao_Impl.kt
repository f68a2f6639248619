package com.valnedor.sg.channel8news.content.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.AdDisplayEntity
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.BundleEntity
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.CiaDataObjectEntity
import com.valnedor.sg.channel8news.content.database.entities.CiaDataObjectWithItemCIAEntity
import com.valnedor.sg.channel8news.content.database.entities.ComponentEntity
import com.valnedor.sg.channel8news.content.database.entities.ComponentWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity
import com.valnedor.sg.channel8news.content.database.entities.HotTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.ItemCIAEntity
import com.valnedor.sg.channel8news.content.database.entities.LandingPageEntity
import com.valnedor.sg.channel8news.content.database.entities.LandingPageWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity
import com.valnedor.sg.channel8news.content.database.entities.MastheadEntity
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity
import com.valnedor.sg.channel8news.content.database.entities.SponsorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import org.threeten.bp.Instant

/**
 * Implements LandingPageDao over the RoomDatabase passed in as __db, which supplies connections,
 * transactions and change tracking. The only state the class keeps is the two statement adapters
 * below; each public call borrows a connection from __db for its own duration.
 */
@Suppress("UNCHECKED_CAST")
internal class LandingPageDao_Impl(
  private val __db: RoomDatabase,
) : LandingPageDao {
  /**
   * Adapter for the insert methods. createQuery supplies the SQL, and bind is called once per
   * entity to fill the six placeholders before each execution.
   */
  private val __insertAdapterOfLandingPageEntity: EntityInsertAdapter<LandingPageEntity> = object : EntityInsertAdapter<LandingPageEntity>() {
    // OR REPLACE means that an entity colliding with an existing row on a unique or primary key
    // removes that row and writes the new one, instead of failing the whole batch.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `landing` (`uuid`,`url`,`title`,`brief`,`menu_title`,`component_uuid_list`) VALUES (?,?,?,?,?,?)"

    // Placeholder numbers 1 to 6 must follow the column list in createQuery exactly: uuid, url,
    // title, brief, menu_title, component_uuid_list. Reordering either side without the other
    // would store values in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: LandingPageEntity) {
      // uuid is bound with no null branch because the entity exposes it as a non-null String; the
      // other text fields go through an explicit bindNull when absent.
      statement.bindText(1, entity.uuid)
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUrl)
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTitle)
      }
      val _tmpBrief: String? = entity.brief
      if (_tmpBrief == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpBrief)
      }
      val _tmpMenuTitle: String? = entity.menuTitle
      if (_tmpMenuTitle == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpMenuTitle)
      }
      // The component uuid list is stored as a single text value produced by
      // AppDBConverter.fromStringList. If the converter returns null, the column is written as SQL
      // NULL rather than as text.
      val _tmp: String? = AppDBConverter.fromStringList(entity.componentUuidList)
      if (_tmp == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp)
      }
    }
  }

  /**
   * Adapter for the update methods. It shares the insert adapter's binding layout and adds a
   * seventh parameter for the WHERE clause.
   */
  private val __updateAdapterOfLandingPageEntity: EntityDeleteOrUpdateAdapter<LandingPageEntity> = object : EntityDeleteOrUpdateAdapter<LandingPageEntity>() {
    // The row to change is chosen by its current uuid. OR REPLACE lets the update overwrite
    // another row that would otherwise clash with the new values on a unique key.
    protected override fun createQuery(): String = "UPDATE OR REPLACE `landing` SET `uuid` = ?,`url` = ?,`title` = ?,`brief` = ?,`menu_title` = ?,`component_uuid_list` = ? WHERE `uuid` = ?"

    // Placeholders 1 to 6 are bound exactly as in the insert adapter, so a change to the column
    // set must be made in both bind methods and both SQL strings.
    protected override fun bind(statement: SQLiteStatement, entity: LandingPageEntity) {
      statement.bindText(1, entity.uuid)
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUrl)
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTitle)
      }
      val _tmpBrief: String? = entity.brief
      if (_tmpBrief == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpBrief)
      }
      val _tmpMenuTitle: String? = entity.menuTitle
      if (_tmpMenuTitle == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpMenuTitle)
      }
      val _tmp: String? = AppDBConverter.fromStringList(entity.componentUuidList)
      if (_tmp == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp)
      }
      // The WHERE parameter gets the same uuid as the SET clause, so an update never changes a
      // row's key. An entity whose uuid matches no stored row updates nothing.
      statement.bindText(7, entity.uuid)
    }
  }

  /**
   * Runs the insert adapter for every element inside one write transaction, suspending the caller
   * until it commits. The result has one row id per input entity, in the same order as the array,
   * and a failure rolls back the whole batch.
   */
  override suspend fun insert(item: Array<out LandingPageEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLandingPageEntity.insertAndReturnIdsList(_connection, item)
  }

  /**
   * Executes the update statement once per entity inside one write transaction. No count of
   * changed rows is returned, so a caller cannot tell whether any uuid matched.
   */
  override suspend fun update(item: Array<out LandingPageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfLandingPageEntity.handleMultiple(_connection, item)
    // The lambda's last expression is its result, so Unit is returned explicitly to match the
    // declared return type instead of whatever handleMultiple yields.
    Unit
  }

  /**
   * List overload of the array insert above, with the same transaction and the same order of the
   * returned row ids.
   */
  override suspend fun insert(items: List<LandingPageEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLandingPageEntity.insertAndReturnIdsList(_connection, items)
  }

  /**
   * List overload of the array update above; each element is bound and executed in turn inside one
   * write transaction.
   */
  override suspend fun update(items: List<LandingPageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfLandingPageEntity.handleMultiple(_connection, items)
    Unit
  }

  /**
   * Deletes the landing row whose uuid matches, inside a write transaction run by performBlocking,
   * so the calling thread waits for the statement. Only the landing table is addressed here; what
   * happens to related component rows depends on the schema, not on this method.
   */
  public override fun deleteById(uuid: String) {
    val _sql: String = "DELETE FROM landing WHERE uuid = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are numbered from 1, so the single uuid parameter uses index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uuid)
        // One step executes the DELETE. Matching no row is not an error and leaves the table
        // unchanged.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws,
        // and the exception still propagates to the caller.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that emits the landing page with its full detail tree, or null when no row has
   * the given uuid. Each emission is computed by the block below, which reads the landing row
   * twice and calls the component fetch between the two reads.
   */
  public override fun getLandingPageByUUId(uuid: String): Flow<LandingPageWithDetailsEntity?> {
    val _sql: String = "SELECT * FROM landing WHERE uuid = ?"
    // The array names every table that this query and its nested fetches read. Room's change
    // tracking re-runs the block and emits again when any of them is written, so editing one
    // sponsor or author refreshes the whole landing tree. The true flag runs each evaluation in a
    // transaction, giving all nested queries one consistent view.
    return createFlow(__db, true, arrayOf("story_category", "category", "story_topic", "topic", "story_author",
        "author", "story_hero_media_junction", "hero_media", "story_hero_video_junction", "hero_video", "story_source_junction",
        "source", "story_sponsor_junction", "sponsor", "story_hero_gallery_junction", "hero_gallery", "component_story",
        "story", "component_hot_topic", "hot_topic", "component_live_stream", "live_stream", "component_masthead", "masthead",
        "component_ad_display", "adDisplay", "component_bundle", "bundle", "ciaobjectdata_itemcia", "itemcia", "component_ciaobjectdata",
        "ciadataobject", "landing_component", "component", "landing")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uuid)
        // SELECT * leaves the column order to the table definition, so indexes are looked up by
        // name once before stepping. getColumnIndexOrThrow fails immediately if a column the
        // entity needs is missing.
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBrief: Int = getColumnIndexOrThrow(_stmt, "brief")
        val _columnIndexOfMenuTitle: Int = getColumnIndexOrThrow(_stmt, "menu_title")
        val _columnIndexOfComponentUuidList: Int = getColumnIndexOrThrow(_stmt, "component_uuid_list")
        // Maps each landing uuid found in the result to the list that the component fetch will
        // fill. The same list object later becomes the components of the returned entity.
        val _collectionComponentList: ArrayMap<String, MutableList<ComponentWithDetailsEntity>> = ArrayMap<String, MutableList<ComponentWithDetailsEntity>>()
        // First pass: rows are read only for their uuid, so that every landing key is in the map
        // before the component fetch runs. The result itself is built in the second pass.
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUuid)
          }
          // A NULL uuid gets no map entry. The containsKey check stops a repeated uuid from
          // replacing a list that was already created.
          if (_tmpKey != null) {
            if (!_collectionComponentList.containsKey(_tmpKey)) {
              _collectionComponentList.put(_tmpKey, mutableListOf<ComponentWithDetailsEntity>())
            }
          }
        }
        // reset rewinds the statement to before its first row and keeps the bound uuid, so the
        // same prepared query can be stepped again without binding a second time.
        _stmt.reset()
        // Fills each landing's list in place with ComponentWithDetailsEntity objects, recursing
        // through stories and other children on the same connection, and so within the same
        // transaction. It must run between the two passes because the second pass hands these very
        // lists to the result.
        __fetchRelationshipcomponentAscomValnedorSgChannel8newsContentDatabaseEntitiesComponentWithDetailsEntity(_connection,
            _collectionComponentList)
        // Holds the value the block returns and the Flow emits: a landing with details, or null
        // when there are no rows.
        val _result: LandingPageWithDetailsEntity?
        if (_stmt.step()) {
          val _tmpLanding: LandingPageEntity?
          if (_stmt.isNull(_columnIndexOfUuid) && _stmt.isNull(_columnIndexOfUrl) && _stmt.isNull(_columnIndexOfTitle) &&
              _stmt.isNull(_columnIndexOfBrief) && _stmt.isNull(_columnIndexOfMenuTitle) && _stmt.isNull(_columnIndexOfComponentUuidList)) {
            _tmpLanding = null
          } else {
            val _tmpUuid: String
            // uuid is read with no isNull check because LandingPageEntity requires a non-null
            // String, and the all-NULL row was handled by the branch above.
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            }
            val _tmpBrief: String?
            if (_stmt.isNull(_columnIndexOfBrief)) {
              _tmpBrief = null
            } else {
              _tmpBrief = _stmt.getText(_columnIndexOfBrief)
            }
            val _tmpMenuTitle: String?
            if (_stmt.isNull(_columnIndexOfMenuTitle)) {
              _tmpMenuTitle = null
            } else {
              _tmpMenuTitle = _stmt.getText(_columnIndexOfMenuTitle)
            }
            val _tmpComponentUuidList: List<String>?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfComponentUuidList)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfComponentUuidList)
            }
            // The stored text, or null when the column is NULL, is passed to
            // AppDBConverter.toStringList, which decides what a missing list becomes.
            _tmpComponentUuidList = AppDBConverter.toStringList(_tmp)
            _tmpLanding = LandingPageEntity(_tmpUuid, _tmpUrl, _tmpTitle, _tmpBrief, _tmpMenuTitle, _tmpComponentUuidList)
          }
          // The uuid is read again as the lookup key into the map filled by the first pass; a NULL
          // here leads to the empty-list branch below.
          val _tmpKey_1: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpComponentsCollection: MutableList<ComponentWithDetailsEntity>
          if (_tmpKey_1 != null) {
            // getValue throws when the key is absent, but the first pass added every non-null
            // uuid, so this finds the list the component fetch populated.
            _tmpComponentsCollection = _collectionComponentList.getValue(_tmpKey_1)
          } else {
            // A fresh empty list keeps the components argument non-null even when the row has no
            // usable key.
            _tmpComponentsCollection = mutableListOf<ComponentWithDetailsEntity>()
          }
          // The components list passed here is the same object the fetch filled, not a copy.
          _result = LandingPageWithDetailsEntity(_tmpLanding, _tmpComponentsCollection)
        } else {
          // No row for the uuid, so the emission is null rather than an entity with empty parts.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement on every path, including when a nested fetch
        // throws, and the exception then ends that evaluation of the flow.
        _stmt.close()
      }
    }
  }

  /**
   * Appends to each list in _map the bundle rows linked to that component uuid through
   * component_bundle. The keys are component uuids and the values are empty lists created by the
   * component fetch. This method only appends: it never adds or removes keys, so the caller reads
   * the results through the list references it already holds.
   */
  private fun __fetchRelationshipbundleAscomValnedorSgChannel8newsContentDatabaseEntitiesBundleEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<BundleEntity>>) {
    // An empty map would produce an invalid "IN ()" clause, so the method returns before building
    // any SQL.
    if (_map.isEmpty()) {
      return
    }
    // With more than 999 keys the work is split. recursiveFetchArrayMap calls this method again
    // with sub-maps of at most 999 entries, so 2500 keys become batches of 999, 999 and 502, each
    // within SQLite's bound-parameter limit. The true argument tells the helper that the values
    // are lists filled in place.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipbundleAscomValnedorSgChannel8newsContentDatabaseEntitiesBundleEntity(_connection, _tmpMap)
      }
      // The batched calls have already filled every list, so the single-query path below must not
      // run for the full map.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order in this SELECT fixes the numeric indexes used below. Sixteen bundle columns
    // take positions 0 to 15, and the junction's component_uuid lands at 16. Adding or reordering
    // a column means renumbering every index constant in this method.
    _stringBuilder.append("SELECT `bundle`.`uuid` AS `uuid`,`bundle`.`id` AS `id`,`bundle`.`image_url` AS `image_url`,`bundle`.`bundle` AS `bundle`,`bundle`.`title` AS `title`,`bundle`.`absolute_url` AS `absolute_url`,`bundle`.`api_type` AS `api_type`,`bundle`.`mid` AS `mid`,`bundle`.`brightcove_id` AS `brightcove_id`,`bundle`.`video_url` AS `video_url`,`bundle`.`thumbnail_url` AS `thumbnail_url`,`bundle`.`script` AS `script`,`bundle`.`start_time` AS `start_time`,`bundle`.`end_time` AS `end_time`,`bundle`.`live_stream` AS `live_stream`,`bundle`.`social_media` AS `social_media`,_junction.`component_uuid` FROM `component_bundle` AS _junction INNER JOIN `bundle` ON (_junction.`bundle_id` = `bundle`.`uuid`) WHERE _junction.`component_uuid` IN (")
    val _inputSize: Int = _map.size
    // appendPlaceholders writes one comma-separated question mark per key; with three keys the
    // finished SQL ends in "IN (?,?,?)" once the closing parenthesis is appended.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order, starting at parameter 1. IN does not care about
    // order; only the count must match the placeholders written above.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    // Reading the rows happens inside try, so the statement is closed in finally even when a
    // getter or constructor throws midway through the rows.
    try {
      // _junction.component_uuid
      val _itemKeyIndex: Int = 16
      val _columnIndexOfUuid: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfImageUrl: Int = 2
      val _columnIndexOfBundle: Int = 3
      val _columnIndexOfTitle: Int = 4
      val _columnIndexOfAbsoluteUrl: Int = 5
      val _columnIndexOfApiType: Int = 6
      val _columnIndexOfMid: Int = 7
      val _columnIndexOfBrightcoveId: Int = 8
      val _columnIndexOfVideoUrl: Int = 9
      val _columnIndexOfThumbnailUrl: Int = 10
      val _columnIndexOfScript: Int = 11
      val _columnIndexOfStartTime: Int = 12
      val _columnIndexOfEndTime: Int = 13
      val _columnIndexOfLiveStream: Int = 14
      val _columnIndexOfSocialMedia: Int = 15
      // A single pass over the joined rows. A bundle linked to several requested components comes
      // back once per link and is added to each of those lists as a separate object.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // The junction key picks the owning component's list. A key that is not in _map yields
        // null and the row is skipped.
        val _tmpRelation: MutableList<BundleEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: BundleEntity
          val _tmpUuid: String
          // uuid and id are read with no isNull check, because BundleEntity takes both as non-null
          // Strings.
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpBundle: String?
          if (_stmt.isNull(_columnIndexOfBundle)) {
            _tmpBundle = null
          } else {
            _tmpBundle = _stmt.getText(_columnIndexOfBundle)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpAbsoluteUrl: String?
          if (_stmt.isNull(_columnIndexOfAbsoluteUrl)) {
            _tmpAbsoluteUrl = null
          } else {
            _tmpAbsoluteUrl = _stmt.getText(_columnIndexOfAbsoluteUrl)
          }
          val _tmpApiType: String?
          if (_stmt.isNull(_columnIndexOfApiType)) {
            _tmpApiType = null
          } else {
            _tmpApiType = _stmt.getText(_columnIndexOfApiType)
          }
          val _tmpMid: String?
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid)
          }
          val _tmpBrightcoveId: String?
          if (_stmt.isNull(_columnIndexOfBrightcoveId)) {
            _tmpBrightcoveId = null
          } else {
            _tmpBrightcoveId = _stmt.getText(_columnIndexOfBrightcoveId)
          }
          val _tmpVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          }
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpScript: String?
          if (_stmt.isNull(_columnIndexOfScript)) {
            _tmpScript = null
          } else {
            _tmpScript = _stmt.getText(_columnIndexOfScript)
          }
          val _tmpStartTime: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          }
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          val _tmpLiveStream: Boolean
          val _tmp: Int
          // Booleans are stored as integers: 0 reads as false, and any other value, 1 or 2 alike,
          // reads as true. toInt keeps only the low 32 bits of the Long, so a stored 4294967296
          // becomes 0 and reads as false.
          _tmp = _stmt.getLong(_columnIndexOfLiveStream).toInt()
          _tmpLiveStream = _tmp != 0
          val _tmpSocialMedia: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSocialMedia).toInt()
          _tmpSocialMedia = _tmp_1 != 0
          // The arguments are positional and must follow BundleEntity's constructor parameter
          // order. They are passed in the same order the columns were read.
          _item_1 = BundleEntity(_tmpUuid, _tmpId, _tmpImageUrl, _tmpBundle, _tmpTitle, _tmpAbsoluteUrl, _tmpApiType, _tmpMid,
              _tmpBrightcoveId, _tmpVideoUrl, _tmpThumbnailUrl, _tmpScript, _tmpStartTime, _tmpEndTime, _tmpLiveStream,
              _tmpSocialMedia)
          // Appends to the shared list owned by the component fetch; that is how this bundle
          // reaches the ComponentWithDetailsEntity built later.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends authors to per-story lists by joining story_author to author on author.id, for rows
   * whose story_id is among the map keys. The keys are story ids registered by the story fetch,
   * and the lists belong to that method, so appending here is how authors reach each
   * StoryWithDetailsEntity.
   */
  private fun __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<AuthorEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same batching rule as in the bundle fetch: more than 999 story ids are split into sub-maps
    // of at most 999, and the lists are filled in place.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Nine author columns take indexes 0 to 8, and the junction story_id sits at index 9, the
    // value _itemKeyIndex refers to.
    _stringBuilder.append("SELECT `author`.`id` AS `id`,`author`.`uuid` AS `uuid`,`author`.`type` AS `type`,`author`.`image` AS `image`,`author`.`summary` AS `summary`,`author`.`chinese_name` AS `chinese_name`,`author`.`english_name` AS `english_name`,`author`.`story_id_list` AS `story_id_list`,`author`.`link` AS `link`,_junction.`story_id` FROM `story_author` AS _junction INNER JOIN `author` ON (_junction.`author_id` = `author`.`id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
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
      // An author linked to several requested stories is read once per link and appended to each
      // story's list as its own object.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AuthorEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AuthorEntity
          val _tmpId: String
          // id and uuid are both read as non-null text. Every other author column maps NULL to
          // null one by one.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String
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
          // story_id_list is stored as one text value. It is passed to AppDBConverter.toStringList
          // even when NULL, so the converter decides what a missing list becomes.
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
          val _tmpLink: String?
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink)
          }
          // Positional arguments follow AuthorEntity's constructor order, matching the read order
          // above, with link last.
          _item_1 = AuthorEntity(_tmpId, _tmpUuid, _tmpType, _tmpImage, _tmpSummary, _tmpChineseName, _tmpEnglishName, _tmpStoryIdList,
              _tmpLink)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills per-story category lists through story_category, joining on category.id. In contrast to
   * the author rows, only id is non-null here; uuid is nullable.
   */
  private fun __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<CategoryEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Nine category columns take indexes 0 to 8, and the junction story_id is index 9.
    _stringBuilder.append("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`story_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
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
      // A category shared by several requested stories appears once per story link and is appended
      // to each story's list.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CategoryEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: CategoryEntity
          val _tmpId: String
          // id is the only category column read without a null check, because CategoryEntity
          // requires it.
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
          // The stored id list text, or null, goes through AppDBConverter.toStringList before
          // construction.
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
          _item_1 = CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl, _tmpDescription,
              _tmpScreenMode, _tmpStoryIdList)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills per-story sponsor lists through story_sponsor_junction, joining on sponsor.id. It reads
   * the fewest columns of the list fetches: four sponsor columns plus the key.
   */
  private fun __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<SponsorEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Sponsor columns occupy indexes 0 to 3, so the junction story_id is index 4.
    _stringBuilder.append("SELECT `sponsor`.`id` AS `id`,`sponsor`.`name` AS `name`,`sponsor`.`url` AS `url`,`sponsor`.`image_url` AS `image_url`,_junction.`story_id` FROM `story_sponsor_junction` AS _junction INNER JOIN `sponsor` ON (_junction.`sponsor_id` = `sponsor`.`id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
      val _itemKeyIndex: Int = 4
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfImageUrl: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<SponsorEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SponsorEntity
          val _tmpId: String
          // id is required; name, url and image_url map NULL to null.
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
          // Appends to the story's shared list, so the sponsor appears in the
          // StoryWithDetailsEntity built later.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills per-story topic lists through story_topic, keyed by story_id. A second topic fetch
   * further down, with a _1 suffix, is keyed by topic id instead and fills single values for the
   * primary topic.
   */
  private fun __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<TopicEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Nine topic columns take indexes 0 to 8, and the junction story_id is index 9. data_theme
    // comes after story_id_list here, which differs from the category layout.
    _stringBuilder.append("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`story_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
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
        val _tmpRelation: MutableList<TopicEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: TopicEntity
          val _tmpId: String
          // Only id is read as non-null. uuid is nullable for topics, as it is for categories.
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
          // The stored story id list is converted by AppDBConverter.toStringList, with null passed
          // through when the column is NULL.
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
          val _tmpDataTheme: String?
          if (_stmt.isNull(_columnIndexOfDataTheme)) {
            _tmpDataTheme = null
          } else {
            _tmpDataTheme = _stmt.getText(_columnIndexOfDataTheme)
          }
          _item_1 = TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl, _tmpDescription, _tmpStoryIdList,
              _tmpDataTheme)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-valued relation: the map's values start as null, and a value is replaced with a
   * HeroVideoEntity when a joined row exists for that story id. If a story has several hero_video
   * links, each matching row overwrites the previous one, so the value kept comes from the last
   * row SQLite returns.
   */
  private fun __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, HeroVideoEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The false argument tells the helper that the values are single objects rather than lists
      // filled in place, so results from each sub-map must be carried back into this map.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Eighteen hero_video columns take indexes 0 to 17, and the junction story_id is index 18.
    _stringBuilder.append("SELECT `hero_video`.`id` AS `id`,`hero_video`.`brightCoveId` AS `brightCoveId`,`hero_video`.`description` AS `description`,`hero_video`.`duration` AS `duration`,`hero_video`.`thumbnail_url` AS `thumbnail_url`,`hero_video`.`video_url_dash` AS `video_url_dash`,`hero_video`.`video_url_hls` AS `video_url_hls`,`hero_video`.`video_url_mp4` AS `video_url_mp4`,`hero_video`.`video_url_mp4_tv` AS `video_url_mp4_tv`,`hero_video`.`youtube_syndication` AS `youtube_syndication`,`hero_video`.`video_tags` AS `video_tags`,`hero_video`.`master_reference_key` AS `master_reference_key`,`hero_video`.`video_house_id` AS `video_house_id`,`hero_video`.`video_title` AS `video_title`,`hero_video`.`media_id` AS `media_id`,`hero_video`.`video_media_embed` AS `video_media_embed`,`hero_video`.`is_vertical` AS `is_vertical`,`hero_video`.`embed_id` AS `embed_id`,_junction.`story_id` FROM `story_hero_video_junction` AS _junction INNER JOIN `hero_video` ON (_junction.`hero_video_id` = `hero_video`.`id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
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
        // containsKey is used instead of get because every requested value is still null at this
        // point; get would return null for requested and unrequested keys alike.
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
          // video_tags is stored as one text value and turned into a list by
          // AppDBConverter.toStringList; NULL is passed as null.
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
          // is_vertical is read as text and kept as a String; no integer-to-Boolean conversion
          // happens here.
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
          _item_1 = HeroVideoEntity(_tmpId, _tmpBrightCoveId, _tmpDescription, _tmpDuration, _tmpThumbnailUrl, _tmpVideoUrlDash,
              _tmpVideoUrlHls, _tmpVideoUrlMp4, _tmpVideoUrlMp4Tv, _tmpYoutubeSyndication, _tmpVideoTags, _tmpMasterReferenceKey,
              _tmpVideoHouseId, _tmpVideoTitle, _tmpMediaId, _tmpVideoMediaEmbed, _tmpIsVertical, _tmpEmbedId)
          // put replaces the null placeholder, or an earlier video for the same story, with the
          // entity from this row.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-valued hero media per story through story_hero_media_junction, joining its media_id to
   * hero_media.id. The last matching row for a story wins, as in the hero video fetch.
   */
  private fun __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, HeroMediaEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // false marks single-valued entries, so batch results are copied back rather than appended
      // to shared lists.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Eleven hero_media columns take indexes 0 to 10, and the junction story_id is index 11.
    _stringBuilder.append("SELECT `hero_media`.`id` AS `id`,`hero_media`.`name` AS `name`,`hero_media`.`media_image_url` AS `media_image_url`,`hero_media`.`thumbnail_url` AS `thumbnail_url`,`hero_media`.`description` AS `description`,`hero_media`.`image16x9` AS `image16x9`,`hero_media`.`image4x3` AS `image4x3`,`hero_media`.`image2x3` AS `image2x3`,`hero_media`.`image1x1` AS `image1x1`,`hero_media`.`original` AS `original`,`hero_media`.`image9x16` AS `image9x16`,_junction.`story_id` FROM `story_hero_media_junction` AS _junction INNER JOIN `hero_media` ON (_junction.`media_id` = `hero_media`.`id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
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
        // The map presence test separates requested story ids from others while the values are
        // still null.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: HeroMediaEntity
          val _tmpId: String
          // id is required. Each image size variant is nullable and read independently.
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
          _item_1 = HeroMediaEntity(_tmpId, _tmpName, _tmpMediaImageUrl, _tmpThumbnailUrl, _tmpDescription, _tmpImage16x9,
              _tmpImage4x3, _tmpImage2x3, _tmpImage1x1, _tmpOriginal, _tmpImage9x16)
          // Overwrites the story's null slot. A story with no junction row keeps null, and the
          // story fetch later passes that null as its hero media.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-valued source per story through story_source_junction, joining on source.id. A story
   * without a link keeps null, and several links leave the one from the last row read.
   */
  private fun __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, SourceEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Three source columns take indexes 0 to 2, so the junction story_id is index 3.
    _stringBuilder.append("SELECT `source`.`id` AS `id`,`source`.`name` AS `name`,`source`.`link` AS `link`,_junction.`story_id` FROM `story_source_junction` AS _junction INNER JOIN `source` ON (_junction.`source_id` = `source`.`id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
      val _itemKeyIndex: Int = 3
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfLink: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: SourceEntity
          val _tmpId: String
          // id is required; name and link may be NULL and map to null.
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
          // Replaces the null placeholder for the story id that owns this row.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills per-story gallery lists through story_hero_gallery_junction, joining on hero_gallery.id.
   * Items are appended in the order the rows come back; this query has no ORDER BY.
   */
  private fun __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<HeroGalleryEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // List-valued entries, so batches of at most 999 story ids fill the shared lists directly.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Eleven gallery columns take indexes 0 to 10, and the junction story_id is index 11.
    _stringBuilder.append("SELECT `hero_gallery`.`id` AS `id`,`hero_gallery`.`weight` AS `weight`,`hero_gallery`.`name` AS `name`,`hero_gallery`.`media_image_url` AS `media_image_url`,`hero_gallery`.`thumbnail_url` AS `thumbnail_url`,`hero_gallery`.`description` AS `description`,`hero_gallery`.`image16x9` AS `image16x9`,`hero_gallery`.`image4x3` AS `image4x3`,`hero_gallery`.`image2x3` AS `image2x3`,`hero_gallery`.`image1x1` AS `image1x1`,`hero_gallery`.`original` AS `original`,_junction.`story_id` FROM `story_hero_gallery_junction` AS _junction INNER JOIN `hero_gallery` ON (_junction.`hero_gallery_id` = `hero_gallery`.`id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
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
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<HeroGalleryEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: HeroGalleryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpWeight: Int
          // weight is a non-null Int read with no NULL check, so the column is expected to hold a
          // value. The Long is narrowed to Int, keeping the low 32 bits.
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
          _item_1 = HeroGalleryEntity(_tmpId, _tmpWeight, _tmpName, _tmpMediaImageUrl, _tmpThumbnailUrl, _tmpDescription,
              _tmpImage16x9, _tmpImage4x3, _tmpImage2x3, _tmpImage1x1, _tmpOriginal)
          // Appends to the list shared with the story fetch, which becomes the story's gallery.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills per-component hot topic lists through component_hot_topic. The join is on hot_topic.uuid
   * rather than an id column, and the keys are component uuids.
   */
  private fun __fetchRelationshiphotTopicAscomValnedorSgChannel8newsContentDatabaseEntitiesHotTopicEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<HotTopicEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiphotTopicAscomValnedorSgChannel8newsContentDatabaseEntitiesHotTopicEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Ten hot_topic columns take indexes 0 to 9, and the junction component_uuid is index 10.
    _stringBuilder.append("SELECT `hot_topic`.`uuid` AS `uuid`,`hot_topic`.`id` AS `id`,`hot_topic`.`title` AS `title`,`hot_topic`.`uri` AS `uri`,`hot_topic`.`weight` AS `weight`,`hot_topic`.`enabled` AS `enabled`,`hot_topic`.`screen_mode` AS `screen_mode`,`hot_topic`.`icon_url` AS `icon_url`,`hot_topic`.`api_type` AS `api_type`,`hot_topic`.`external` AS `external`,_junction.`component_uuid` FROM `component_hot_topic` AS _junction INNER JOIN `hot_topic` ON (_junction.`hot_topic_uuid` = `hot_topic`.`uuid`) WHERE _junction.`component_uuid` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.component_uuid
      val _itemKeyIndex: Int = 10
      val _columnIndexOfUuid: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfTitle: Int = 2
      val _columnIndexOfUri: Int = 3
      val _columnIndexOfWeight: Int = 4
      val _columnIndexOfEnabled: Int = 5
      val _columnIndexOfScreenMode: Int = 6
      val _columnIndexOfIconUrl: Int = 7
      val _columnIndexOfApiType: Int = 8
      val _columnIndexOfExternal: Int = 9
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<HotTopicEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: HotTopicEntity
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          // Nullable integers take two steps: NULL becomes null, otherwise the Long is narrowed to
          // Int. A stored 42 gives 42; a NULL id gives null, not 0.
          val _tmpId: Int?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfId)
          }
          if (_tmp == null) {
            _tmpId = null
          } else {
            _tmpId = _tmp.toInt()
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpWeight: Int?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfWeight)
          }
          if (_tmp_1 == null) {
            _tmpWeight = null
          } else {
            _tmpWeight = _tmp_1.toInt()
          }
          // Nullable booleans take three steps: NULL becomes null, 0 becomes false, and any other
          // value, for example 5, becomes true. Unlike the non-null booleans in bundles, absence
          // is kept distinct from false.
          val _tmpEnabled: Boolean?
          val _tmp_2: Int?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfEnabled)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfEnabled)
          }
          if (_tmp_3 == null) {
            _tmp_2 = null
          } else {
            _tmp_2 = _tmp_3.toInt()
          }
          if (_tmp_2 == null) {
            _tmpEnabled = null
          } else {
            _tmpEnabled = _tmp_2 != 0
          }
          val _tmpScreenMode: String?
          if (_stmt.isNull(_columnIndexOfScreenMode)) {
            _tmpScreenMode = null
          } else {
            _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
          }
          val _tmpIconUrl: String?
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          }
          val _tmpApiType: String?
          if (_stmt.isNull(_columnIndexOfApiType)) {
            _tmpApiType = null
          } else {
            _tmpApiType = _stmt.getText(_columnIndexOfApiType)
          }
          val _tmpExternal: Boolean?
          val _tmp_4: Int?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfExternal)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfExternal)
          }
          if (_tmp_5 == null) {
            _tmp_4 = null
          } else {
            _tmp_4 = _tmp_5.toInt()
          }
          if (_tmp_4 == null) {
            _tmpExternal = null
          } else {
            _tmpExternal = _tmp_4 != 0
          }
          // Constructor arguments follow HotTopicEntity's parameter order, with uuid first and
          // external last.
          _item_1 = HotTopicEntity(_tmpUuid, _tmpId, _tmpTitle, _tmpUri, _tmpWeight, _tmpEnabled, _tmpScreenMode, _tmpIconUrl, _tmpApiType,
              _tmpExternal)
          // Appends to the component's shared list from the component fetch.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-valued live stream per component through component_live_stream, joining on
   * live_stream.mid. A component without a link keeps null; several links leave the last row read.
   */
  private fun __fetchRelationshipliveStreamAscomValnedorSgChannel8newsContentDatabaseEntitiesLiveStreamEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, LiveStreamEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipliveStreamAscomValnedorSgChannel8newsContentDatabaseEntitiesLiveStreamEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Fourteen live_stream columns take indexes 0 to 13, and the junction component_uuid is index
    // 14.
    _stringBuilder.append("SELECT `live_stream`.`mid` AS `mid`,`live_stream`.`title` AS `title`,`live_stream`.`countdown` AS `countdown`,`live_stream`.`video_url` AS `video_url`,`live_stream`.`thumbnail_url` AS `thumbnail_url`,`live_stream`.`background_image` AS `background_image`,`live_stream`.`start_date` AS `start_date`,`live_stream`.`start_time` AS `start_time`,`live_stream`.`end_time` AS `end_time`,`live_stream`.`is_today` AS `is_today`,`live_stream`.`day` AS `day`,`live_stream`.`playing_now` AS `playing_now`,`live_stream`.`link` AS `link`,`live_stream`.`nid` AS `nid`,_junction.`component_uuid` FROM `component_live_stream` AS _junction INNER JOIN `live_stream` ON (_junction.`live_stream_id` = `live_stream`.`mid`) WHERE _junction.`component_uuid` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.component_uuid
      val _itemKeyIndex: Int = 14
      val _columnIndexOfMid: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfCountdown: Int = 2
      val _columnIndexOfVideoUrl: Int = 3
      val _columnIndexOfThumbnailUrl: Int = 4
      val _columnIndexOfBackgroundImage: Int = 5
      val _columnIndexOfStartDate: Int = 6
      val _columnIndexOfStartTime: Int = 7
      val _columnIndexOfEndTime: Int = 8
      val _columnIndexOfIsToday: Int = 9
      val _columnIndexOfDay: Int = 10
      val _columnIndexOfPlayingNow: Int = 11
      val _columnIndexOfLink: Int = 12
      val _columnIndexOfNid: Int = 13
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Presence is checked with containsKey because the placeholders are null until this method
        // fills them.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: LiveStreamEntity
          val _tmpMid: Int
          // mid is the non-null join key and is narrowed from Long to Int with no NULL check.
          _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCountdown: String?
          if (_stmt.isNull(_columnIndexOfCountdown)) {
            _tmpCountdown = null
          } else {
            _tmpCountdown = _stmt.getText(_columnIndexOfCountdown)
          }
          val _tmpVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          }
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpBackgroundImage: String?
          if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
            _tmpBackgroundImage = null
          } else {
            _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpStartTime: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null
          } else {
            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
          }
          val _tmpEndTime: String?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null
          } else {
            _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
          }
          // is_today keeps three states: NULL gives null, 0 gives false, and any other value gives
          // true.
          val _tmpIsToday: Boolean?
          val _tmp: Int?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfIsToday)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsToday)
          }
          if (_tmp_1 == null) {
            _tmp = null
          } else {
            _tmp = _tmp_1.toInt()
          }
          if (_tmp == null) {
            _tmpIsToday = null
          } else {
            _tmpIsToday = _tmp != 0
          }
          val _tmpDay: String?
          if (_stmt.isNull(_columnIndexOfDay)) {
            _tmpDay = null
          } else {
            _tmpDay = _stmt.getText(_columnIndexOfDay)
          }
          // playing_now is decoded the same three-state way as is_today.
          val _tmpPlayingNow: Boolean?
          val _tmp_2: Int?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfPlayingNow)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfPlayingNow)
          }
          if (_tmp_3 == null) {
            _tmp_2 = null
          } else {
            _tmp_2 = _tmp_3.toInt()
          }
          if (_tmp_2 == null) {
            _tmpPlayingNow = null
          } else {
            _tmpPlayingNow = _tmp_2 != 0
          }
          val _tmpLink: String?
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink)
          }
          val _tmpNid: String?
          if (_stmt.isNull(_columnIndexOfNid)) {
            _tmpNid = null
          } else {
            _tmpNid = _stmt.getText(_columnIndexOfNid)
          }
          _item_1 = LiveStreamEntity(_tmpMid, _tmpTitle, _tmpCountdown, _tmpVideoUrl, _tmpThumbnailUrl, _tmpBackgroundImage,
              _tmpStartDate, _tmpStartTime, _tmpEndTime, _tmpIsToday, _tmpDay, _tmpPlayingNow, _tmpLink, _tmpNid)
          // Replaces the component's null slot with this live stream.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-valued masthead per component through component_masthead, joining on masthead.id. A
   * component without a link keeps null.
   */
  private fun __fetchRelationshipmastheadAscomValnedorSgChannel8newsContentDatabaseEntitiesMastheadEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MastheadEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Batches of at most 999 keys; false because each entry holds one object rather than a list.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipmastheadAscomValnedorSgChannel8newsContentDatabaseEntitiesMastheadEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Ten masthead columns take indexes 0 to 9, and the junction component_uuid is index 10.
    _stringBuilder.append("SELECT `masthead`.`id` AS `id`,`masthead`.`uuid` AS `uuid`,`masthead`.`type` AS `type`,`masthead`.`title` AS `title`,`masthead`.`image_url` AS `image_url`,`masthead`.`details` AS `details`,`masthead`.`link_title` AS `link_title`,`masthead`.`link_url` AS `link_url`,`masthead`.`link_id` AS `link_id`,`masthead`.`link_api_type` AS `link_api_type`,_junction.`component_uuid` FROM `component_masthead` AS _junction INNER JOIN `masthead` ON (_junction.`masthead_id` = `masthead`.`id`) WHERE _junction.`component_uuid` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.component_uuid
      val _itemKeyIndex: Int = 10
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUuid: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfTitle: Int = 3
      val _columnIndexOfImageUrl: Int = 4
      val _columnIndexOfDetails: Int = 5
      val _columnIndexOfLinkTitle: Int = 6
      val _columnIndexOfLinkUrl: Int = 7
      val _columnIndexOfLinkId: Int = 8
      val _columnIndexOfLinkApiType: Int = 9
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MastheadEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpDetails: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails = null
          } else {
            _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          }
          val _tmpLinkTitle: String?
          if (_stmt.isNull(_columnIndexOfLinkTitle)) {
            _tmpLinkTitle = null
          } else {
            _tmpLinkTitle = _stmt.getText(_columnIndexOfLinkTitle)
          }
          val _tmpLinkUrl: String?
          if (_stmt.isNull(_columnIndexOfLinkUrl)) {
            _tmpLinkUrl = null
          } else {
            _tmpLinkUrl = _stmt.getText(_columnIndexOfLinkUrl)
          }
          // link_id is an optional integer: NULL becomes null, otherwise the Long is narrowed to
          // Int.
          val _tmpLinkId: Int?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLinkId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLinkId)
          }
          if (_tmp == null) {
            _tmpLinkId = null
          } else {
            _tmpLinkId = _tmp.toInt()
          }
          val _tmpLinkApiType: String?
          if (_stmt.isNull(_columnIndexOfLinkApiType)) {
            _tmpLinkApiType = null
          } else {
            _tmpLinkApiType = _stmt.getText(_columnIndexOfLinkApiType)
          }
          _item_1 = MastheadEntity(_tmpId, _tmpUuid, _tmpType, _tmpTitle, _tmpImageUrl, _tmpDetails, _tmpLinkTitle, _tmpLinkUrl,
              _tmpLinkId, _tmpLinkApiType)
          // The last matching row for a component decides its masthead.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-valued ad display per component through component_ad_display, joining on adDisplay.id.
   * Only the table name differs from the others in style; the mapping works as in the masthead
   * fetch.
   */
  private fun __fetchRelationshipadDisplayAscomValnedorSgChannel8newsContentDatabaseEntitiesAdDisplayEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, AdDisplayEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipadDisplayAscomValnedorSgChannel8newsContentDatabaseEntitiesAdDisplayEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Eight adDisplay columns take indexes 0 to 7, and the junction component_uuid is index 8.
    _stringBuilder.append("SELECT `adDisplay`.`id` AS `id`,`adDisplay`.`uuid` AS `uuid`,`adDisplay`.`type` AS `type`,`adDisplay`.`networkCode` AS `networkCode`,`adDisplay`.`adUnit1` AS `adUnit1`,`adDisplay`.`adUnit2` AS `adUnit2`,`adDisplay`.`sizes` AS `sizes`,`adDisplay`.`device` AS `device`,_junction.`component_uuid` FROM `component_ad_display` AS _junction INNER JOIN `adDisplay` ON (_junction.`ad_display_id` = `adDisplay`.`id`) WHERE _junction.`component_uuid` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.component_uuid
      val _itemKeyIndex: Int = 8
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUuid: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfNetworkCode: Int = 3
      val _columnIndexOfAdUnit1: Int = 4
      val _columnIndexOfAdUnit2: Int = 5
      val _columnIndexOfSizes: Int = 6
      val _columnIndexOfDevice: Int = 7
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // containsKey instead of get, since unfilled entries are null.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: AdDisplayEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpNetworkCode: String?
          if (_stmt.isNull(_columnIndexOfNetworkCode)) {
            _tmpNetworkCode = null
          } else {
            _tmpNetworkCode = _stmt.getText(_columnIndexOfNetworkCode)
          }
          val _tmpAdUnit1: String?
          if (_stmt.isNull(_columnIndexOfAdUnit1)) {
            _tmpAdUnit1 = null
          } else {
            _tmpAdUnit1 = _stmt.getText(_columnIndexOfAdUnit1)
          }
          val _tmpAdUnit2: String?
          if (_stmt.isNull(_columnIndexOfAdUnit2)) {
            _tmpAdUnit2 = null
          } else {
            _tmpAdUnit2 = _stmt.getText(_columnIndexOfAdUnit2)
          }
          val _tmpSizes: String?
          if (_stmt.isNull(_columnIndexOfSizes)) {
            _tmpSizes = null
          } else {
            _tmpSizes = _stmt.getText(_columnIndexOfSizes)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          _item_1 = AdDisplayEntity(_tmpId, _tmpUuid, _tmpType, _tmpNetworkCode, _tmpAdUnit1, _tmpAdUnit2, _tmpSizes, _tmpDevice)
          // Replaces the component's null placeholder with this ad display.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds one CiaDataObjectWithItemCIAEntity per requested component uuid, from the data object
   * linked through component_ciaobjectdata plus that object's item list. The statement is stepped
   * twice: the first pass collects data object ids, the item fetch fills their lists, and the
   * second pass wraps object and items together.
   */
  private fun __fetchRelationshipciadataobjectAscomValnedorSgChannel8newsContentDatabaseEntitiesCiaDataObjectWithItemCIAEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, CiaDataObjectWithItemCIAEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Single-valued entries, so batch results are carried back into this map after each sub-map
      // of at most 999 keys.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipciadataobjectAscomValnedorSgChannel8newsContentDatabaseEntitiesCiaDataObjectWithItemCIAEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Column 0 is the data object id, 1 is its title, and 2 is the junction component_uuid used as
    // the owning key.
    _stringBuilder.append("SELECT `ciadataobject`.`id` AS `id`,`ciadataobject`.`title` AS `title`,_junction.`component_uuid` FROM `component_ciaobjectdata` AS _junction INNER JOIN `ciadataobject` ON (_junction.`ciaobjectdata_id` = `ciadataobject`.`id`) WHERE _junction.`component_uuid` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Keyed by ciadataobject id, not by component uuid, because items hang off the data object.
      // Two components sharing one object therefore share one item list.
      val _collectionItem: ArrayMap<String, MutableList<ItemCIAEntity>> = ArrayMap<String, MutableList<ItemCIAEntity>>()
      while (_stmt.step()) {
        // Every row returned belongs to a requested component, since the WHERE clause filters on
        // the map keys, so each id is registered without a containsKey check on _map.
        val _tmpKey: String = _stmt.getText(0)
        if (!_collectionItem.containsKey(_tmpKey)) {
          _collectionItem.put(_tmpKey, mutableListOf<ItemCIAEntity>())
        }
      }
      // Rewinds to reuse the same result once the items have been loaded.
      _stmt.reset()
      // Must run before the second pass, so that each list is complete when it is wrapped into a
      // CiaDataObjectWithItemCIAEntity.
      __fetchRelationshipitemciaAscomValnedorSgChannel8newsContentDatabaseEntitiesItemCIAEntity(_connection, _collectionItem)
      // _junction.component_uuid
      val _itemKeyIndex: Int = 2
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTitle: Int = 1
      // Second pass: builds the objects for the components that were asked for.
      while (_stmt.step()) {
        val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _item: CiaDataObjectEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          // title is read as non-null, as CiaDataObjectEntity requires.
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item = CiaDataObjectEntity(_tmpId, _tmpTitle)
          val _tmpItemsCollection: MutableList<ItemCIAEntity>
          val _tmpKey_2: String = _stmt.getText(0)
          // getValue cannot miss here, because the first pass registered every id appearing in
          // column 0.
          _tmpItemsCollection = _collectionItem.getValue(_tmpKey_2)
          // Each put replaces the null slot. A component linked to two data objects keeps the one
          // from the later row.
          _map.put(_tmpKey_1, CiaDataObjectWithItemCIAEntity(_item, _tmpItemsCollection))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves single topics by topic id, used for stories' primary_topic values. The lookup goes
   * through story_topic on topic_id, so a topic id resolves only if story_topic holds at least one
   * row for it. Each such row puts an equal topic under the same key, and the last one stays.
   */
  private fun __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection: SQLiteConnection,
      _map: ArrayMap<String, TopicEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The key column at index 9 is the junction topic_id, not story_id as in the list variant
    // above.
    _stringBuilder.append("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`topic_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`topic_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.topic_id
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
        // Only topic ids registered by the story fetch are mapped; others returned by the join are
        // skipped.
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
          _item_1 = TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl, _tmpDescription, _tmpStoryIdList,
              _tmpDataTheme)
          // Fills the slot for this topic id; stories whose primary_topic holds this id share the
          // entity.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves single categories by category id for stories' primary_category values, through
   * story_category joined on category_id. A category id without any story_category row stays null.
   */
  private fun __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection: SQLiteConnection,
      _map: ArrayMap<String, CategoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Index 9 holds the junction category_id, which serves as the key.
    _stringBuilder.append("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`category_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`category_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.category_id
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
        // containsKey selects requested category ids while their values are still null.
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
          _item_1 = CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl, _tmpDescription,
              _tmpScreenMode, _tmpStoryIdList)
          // Replaces the null slot for this category id; repeated rows for the same id write an
          // equal entity.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills per-data-object item lists through ciaobjectdata_itemcia, joining on itemcia.content_id.
   * The keys are data object ids collected by the data object fetch.
   */
  private fun __fetchRelationshipitemciaAscomValnedorSgChannel8newsContentDatabaseEntitiesItemCIAEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ItemCIAEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Batches of at most 999 ids, with lists filled in place.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipitemciaAscomValnedorSgChannel8newsContentDatabaseEntitiesItemCIAEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Ten itemcia columns take indexes 0 to 9, and the junction ciaobjectdata_id is index 10.
    _stringBuilder.append("SELECT `itemcia`.`content_id` AS `content_id`,`itemcia`.`categories` AS `categories`,`itemcia`.`publish_date` AS `publish_date`,`itemcia`.`thumbnail` AS `thumbnail`,`itemcia`.`thumbnail_type` AS `thumbnail_type`,`itemcia`.`title` AS `title`,`itemcia`.`url` AS `url`,`itemcia`.`url_encrypted` AS `url_encrypted`,`itemcia`.`click_through_url` AS `click_through_url`,`itemcia`.`click_tracker` AS `click_tracker`,_junction.`ciaobjectdata_id` FROM `ciaobjectdata_itemcia` AS _junction INNER JOIN `itemcia` ON (_junction.`itemcia_id` = `itemcia`.`content_id`) WHERE _junction.`ciaobjectdata_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.ciaobjectdata_id
      val _itemKeyIndex: Int = 10
      val _columnIndexOfContentId: Int = 0
      val _columnIndexOfCategories: Int = 1
      val _columnIndexOfPublishDate: Int = 2
      val _columnIndexOfThumbnail: Int = 3
      val _columnIndexOfThumbnailType: Int = 4
      val _columnIndexOfTitle: Int = 5
      val _columnIndexOfUrl: Int = 6
      val _columnIndexOfUrlEncrypted: Int = 7
      val _columnIndexOfClickThroughUrl: Int = 8
      val _columnIndexOfClickTracker: Int = 9
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ItemCIAEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ItemCIAEntity
          val _tmpContentId: String
          // content_id is the one required column.
          _tmpContentId = _stmt.getText(_columnIndexOfContentId)
          val _tmpCategories: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCategories)
          }
          // categories is stored as one text value and turned into a list by
          // AppDBConverter.toStringList.
          _tmpCategories = AppDBConverter.toStringList(_tmp)
          val _tmpPublishDate: String?
          if (_stmt.isNull(_columnIndexOfPublishDate)) {
            _tmpPublishDate = null
          } else {
            _tmpPublishDate = _stmt.getText(_columnIndexOfPublishDate)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpThumbnailType: String?
          if (_stmt.isNull(_columnIndexOfThumbnailType)) {
            _tmpThumbnailType = null
          } else {
            _tmpThumbnailType = _stmt.getText(_columnIndexOfThumbnailType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpUrlEncrypted: String?
          if (_stmt.isNull(_columnIndexOfUrlEncrypted)) {
            _tmpUrlEncrypted = null
          } else {
            _tmpUrlEncrypted = _stmt.getText(_columnIndexOfUrlEncrypted)
          }
          val _tmpClickThroughUrl: String?
          if (_stmt.isNull(_columnIndexOfClickThroughUrl)) {
            _tmpClickThroughUrl = null
          } else {
            _tmpClickThroughUrl = _stmt.getText(_columnIndexOfClickThroughUrl)
          }
          val _tmpClickTracker: String?
          if (_stmt.isNull(_columnIndexOfClickTracker)) {
            _tmpClickTracker = null
          } else {
            _tmpClickTracker = _stmt.getText(_columnIndexOfClickTracker)
          }
          _item_1 = ItemCIAEntity(_tmpContentId, _tmpCategories, _tmpPublishDate, _tmpThumbnail, _tmpThumbnailType, _tmpTitle,
              _tmpUrl, _tmpUrlEncrypted, _tmpClickThroughUrl, _tmpClickTracker)
          // Appends to the list that the data object fetch later wraps with its object.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds StoryWithDetailsEntity lists per component uuid through component_story, joining on
   * story.id. Each story needs ten nested relations, so the statement is stepped twice: the first
   * pass registers the keys for all ten, the ten fetches run, and the second pass assembles each
   * story from its row and the filled maps.
   */
  private
      fun __fetchRelationshipstoryAscomValnedorSgChannel8newsContentDatabaseEntitiesStoryWithDetailsEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<StoryWithDetailsEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Batches of at most 999 component uuids. The nested fetches run inside each batch, so large
      // inputs issue the ten child queries once per batch.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipstoryAscomValnedorSgChannel8newsContentDatabaseEntitiesStoryWithDetailsEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Thirty-nine story columns take indexes 0 to 38, and the junction component_uuid is index 39.
    // Index 0 is story.id, the key for most relations, while 25 and 26 hold primary_topic and
    // primary_category, which key the two single-valued lookups.
    _stringBuilder.append("SELECT `story`.`id` AS `id`,`story`.`title` AS `title`,`story`.`type` AS `type`,`story`.`title_url` AS `title_url`,`story`.`absolute_url` AS `absolute_url`,`story`.`brief` AS `brief`,`story`.`release_date` AS `release_date`,`story`.`changed_date` AS `changed_date`,`story`.`category` AS `category`,`story`.`category_url` AS `category_url`,`story`.`topic_title` AS `topic_title`,`story`.`topic_url` AS `topic_url`,`story`.`tldr` AS `tldr`,`story`.`field_caption_export` AS `field_caption_export`,`story`.`cia_keywords` AS `cia_keywords`,`story`.`author_ids` AS `author_ids`,`story`.`content` AS `content`,`story`.`published_date` AS `published_date`,`story`.`last_updated_date` AS `last_updated_date`,`story`.`topic_id_list` AS `topic_id_list`,`story`.`category_id_list` AS `category_id_list`,`story`.`sponsor_data` AS `sponsor_data`,`story`.`screen_mode` AS `screen_mode`,`story`.`video_categories` AS `video_categories`,`story`.`program_categories` AS `program_categories`,`story`.`primary_topic` AS `primary_topic`,`story`.`primary_category` AS `primary_category`,`story`.`hero_gallery_count` AS `hero_gallery_count`,`story`.`hero_media_type` AS `hero_media_type`,`story`.`hero_media_duration` AS `hero_media_duration`,`story`.`large_ads` AS `large_ads`,`story`.`prg_ads` AS `prg_ads`,`story`.`no_ads` AS `no_ads`,`story`.`uuid` AS `uuid`,`story`.`tts_id` AS `tts_id`,`story`.`tts_title` AS `tts_title`,`story`.`flag` AS `flag`,`story`.`tts_duration` AS `tts_duration`,`story`.`fast` AS `fast`,_junction.`component_uuid` FROM `component_story` AS _junction INNER JOIN `story` ON (_junction.`story_id` = `story`.`id`) WHERE _junction.`component_uuid` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Eight of these maps are keyed by story id. The primary topic and primary category maps are
      // keyed by the topic or category id stored on the story.
      val _collectionCategories: ArrayMap<String, MutableList<CategoryEntity>> = ArrayMap<String, MutableList<CategoryEntity>>()
      val _collectionTopics: ArrayMap<String, MutableList<TopicEntity>> = ArrayMap<String, MutableList<TopicEntity>>()
      val _collectionAuthors: ArrayMap<String, MutableList<AuthorEntity>> = ArrayMap<String, MutableList<AuthorEntity>>()
      val _collectionHeroMedia: ArrayMap<String, HeroMediaEntity?> = ArrayMap<String, HeroMediaEntity?>()
      val _collectionHeroVideo: ArrayMap<String, HeroVideoEntity?> = ArrayMap<String, HeroVideoEntity?>()
      val _collectionSource: ArrayMap<String, SourceEntity?> = ArrayMap<String, SourceEntity?>()
      val _collectionSponsors: ArrayMap<String, MutableList<SponsorEntity>> = ArrayMap<String, MutableList<SponsorEntity>>()
      val _collectionPrimaryTopic: ArrayMap<String, TopicEntity?> = ArrayMap<String, TopicEntity?>()
      val _collectionPrimaryCategory: ArrayMap<String, CategoryEntity?> = ArrayMap<String, CategoryEntity?>()
      val _collectionHeroGallery: ArrayMap<String, MutableList<HeroGalleryEntity>> = ArrayMap<String, MutableList<HeroGalleryEntity>>()
      // First pass: every story id is registered once, even when several components link the same
      // story. Both StoryWithDetailsEntity objects built for it later then share the same
      // category, topic, author, sponsor and gallery lists.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(0)
        if (!_collectionCategories.containsKey(_tmpKey)) {
          _collectionCategories.put(_tmpKey, mutableListOf<CategoryEntity>())
        }
        val _tmpKey_1: String = _stmt.getText(0)
        if (!_collectionTopics.containsKey(_tmpKey_1)) {
          _collectionTopics.put(_tmpKey_1, mutableListOf<TopicEntity>())
        }
        val _tmpKey_2: String = _stmt.getText(0)
        if (!_collectionAuthors.containsKey(_tmpKey_2)) {
          _collectionAuthors.put(_tmpKey_2, mutableListOf<AuthorEntity>())
        }
        val _tmpKey_3: String = _stmt.getText(0)
        // The single-valued maps receive a null placeholder on every row; repeated puts for the
        // same id only rewrite null.
        _collectionHeroMedia.put(_tmpKey_3, null)
        val _tmpKey_4: String = _stmt.getText(0)
        _collectionHeroVideo.put(_tmpKey_4, null)
        val _tmpKey_5: String = _stmt.getText(0)
        _collectionSource.put(_tmpKey_5, null)
        val _tmpKey_6: String = _stmt.getText(0)
        if (!_collectionSponsors.containsKey(_tmpKey_6)) {
          _collectionSponsors.put(_tmpKey_6, mutableListOf<SponsorEntity>())
        }
        val _tmpKey_7: String?
        if (_stmt.isNull(25)) {
          _tmpKey_7 = null
        } else {
          _tmpKey_7 = _stmt.getText(25)
        }
        if (_tmpKey_7 != null) {
          _collectionPrimaryTopic.put(_tmpKey_7, null)
        }
        val _tmpKey_8: String?
        if (_stmt.isNull(26)) {
          _tmpKey_8 = null
        } else {
          _tmpKey_8 = _stmt.getText(26)
        }
        if (_tmpKey_8 != null) {
          _collectionPrimaryCategory.put(_tmpKey_8, null)
        }
        val _tmpKey_9: String = _stmt.getText(0)
        if (!_collectionHeroGallery.containsKey(_tmpKey_9)) {
          _collectionHeroGallery.put(_tmpKey_9, mutableListOf<HeroGalleryEntity>())
        }
      }
      // Rewinds so the same rows can be mapped after the relations are loaded.
      _stmt.reset()
      // All ten fetches must finish before the second pass reads the maps. Among themselves the
      // order does not matter, because each fills only its own map.
      __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection, _collectionCategories)
      __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection, _collectionTopics)
      __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection, _collectionAuthors)
      __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection, _collectionHeroMedia)
      __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection, _collectionHeroVideo)
      __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection, _collectionSource)
      __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection, _collectionSponsors)
      // The primary topic uses the variant keyed by topic id, so its map holds single TopicEntity
      // values, not per-story lists.
      __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection,
          _collectionPrimaryTopic)
      __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection,
          _collectionPrimaryCategory)
      __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection,
          _collectionHeroGallery)
      // _junction.component_uuid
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
      // Second pass: each row becomes one story appended to the list of its component, found
      // through the junction key at index 39.
      while (_stmt.step()) {
        val _tmpKey_10: String = _stmt.getText(_itemKeyIndex)
        // Null means the row's component uuid is not in this batch's map, so the row is skipped.
        val _tmpRelation: MutableList<StoryWithDetailsEntity>? = _map.get(_tmpKey_10)
        if (_tmpRelation != null) {
          val _item: StoryEntity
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
          // author_ids is stored as one text value and turned into a list by the converter; the
          // resolved authors come from the separate author relation.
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
          // published_date is an integer column. The nullable Long is handed to
          // AppDBConverter.toInstant, which returns the Instant, or null for a NULL column if the
          // converter maps it so.
          _tmpPublishedDate = AppDBConverter.toInstant(_tmp_1)
          val _tmpLastUpdatedDate: Instant?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdatedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfLastUpdatedDate)
          }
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
          // hero_gallery_count is an optional integer: NULL becomes null, otherwise the Long is
          // narrowed to Int.
          val _tmpHeroGalleryCount: Int?
          val _tmp_7: Long?
          if (_stmt.isNull(_columnIndexOfHeroGalleryCount)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfHeroGalleryCount)
          }
          if (_tmp_7 == null) {
            _tmpHeroGalleryCount = null
          } else {
            _tmpHeroGalleryCount = _tmp_7.toInt()
          }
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
          // large_ads keeps three states: NULL gives null, 0 gives false, and any other value,
          // such as 1, gives true.
          val _tmpLargeAds: Boolean?
          val _tmp_8: Int?
          val _tmp_9: Long?
          if (_stmt.isNull(_columnIndexOfLargeAds)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getLong(_columnIndexOfLargeAds)
          }
          if (_tmp_9 == null) {
            _tmp_8 = null
          } else {
            _tmp_8 = _tmp_9.toInt()
          }
          if (_tmp_8 == null) {
            _tmpLargeAds = null
          } else {
            _tmpLargeAds = _tmp_8 != 0
          }
          // prg_ads uses the same three-state decoding as large_ads.
          val _tmpPrgAds: Boolean?
          val _tmp_10: Int?
          val _tmp_11: Long?
          if (_stmt.isNull(_columnIndexOfPrgAds)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfPrgAds)
          }
          if (_tmp_11 == null) {
            _tmp_10 = null
          } else {
            _tmp_10 = _tmp_11.toInt()
          }
          if (_tmp_10 == null) {
            _tmpPrgAds = null
          } else {
            _tmpPrgAds = _tmp_10 != 0
          }
          // no_ads is read as text and kept as a String, unlike the two ad flags above.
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
          // Thirty-nine positional arguments in the column order 0 to 38; they must match
          // StoryEntity's constructor parameter order.
          _item = StoryEntity(_tmpId, _tmpTitle, _tmpType, _tmpTitleUrl, _tmpAbsoluteUrl, _tmpBrief, _tmpReleaseDate, _tmpChangedDate,
              _tmpCategory, _tmpCategoryUrl, _tmpTopicTitle, _tmpTopicUrl, _tmpTldr, _tmpFieldCaptionExport, _tmpCiaKeywords,
              _tmpAuthorIds, _tmpContent, _tmpPublishedDate, _tmpLastUpdatedDate, _tmpTopicIdList, _tmpCategoryIdList, _tmpSponsorData,
              _tmpScreenMode, _tmpVideoCategories, _tmpProgramCategories, _tmpPrimaryTopic, _tmpPrimaryCategory,
              _tmpHeroGalleryCount, _tmpHeroMediaType, _tmpHeroMediaDuration, _tmpLargeAds, _tmpPrgAds, _tmpNoAds, _tmpUuid,
              _tmpTtsId, _tmpTtsTitle, _tmpFlag, _tmpTtsDuration, _tmpFast)
          val _tmpCategoriesCollection: MutableList<CategoryEntity>
          val _tmpKey_11: String = _stmt.getText(0)
          // getValue is safe for the list-valued relations, because the first pass registered
          // every story id from column 0.
          _tmpCategoriesCollection = _collectionCategories.getValue(_tmpKey_11)
          val _tmpTopicsCollection: MutableList<TopicEntity>
          val _tmpKey_12: String = _stmt.getText(0)
          _tmpTopicsCollection = _collectionTopics.getValue(_tmpKey_12)
          val _tmpAuthorsCollection: MutableList<AuthorEntity>
          val _tmpKey_13: String = _stmt.getText(0)
          _tmpAuthorsCollection = _collectionAuthors.getValue(_tmpKey_13)
          val _tmpHeroMedia: HeroMediaEntity?
          val _tmpKey_14: String = _stmt.getText(0)
          // get returns null when no hero media row was found for the story, and that null is
          // passed on as is.
          _tmpHeroMedia = _collectionHeroMedia.get(_tmpKey_14)
          val _tmpHeroVideo: HeroVideoEntity?
          val _tmpKey_15: String = _stmt.getText(0)
          _tmpHeroVideo = _collectionHeroVideo.get(_tmpKey_15)
          val _tmpSource: SourceEntity?
          val _tmpKey_16: String = _stmt.getText(0)
          _tmpSource = _collectionSource.get(_tmpKey_16)
          val _tmpSponsorsCollection: MutableList<SponsorEntity>
          val _tmpKey_17: String = _stmt.getText(0)
          _tmpSponsorsCollection = _collectionSponsors.getValue(_tmpKey_17)
          val _tmpPrimaryTopicCollection: TopicEntity?
          val _tmpKey_18: String?
          if (_stmt.isNull(25)) {
            _tmpKey_18 = null
          } else {
            _tmpKey_18 = _stmt.getText(25)
          }
          // A NULL primary_topic gives null directly; otherwise the lookup yields the topic, or
          // null when the topic fetch found no row for that id.
          if (_tmpKey_18 != null) {
            _tmpPrimaryTopicCollection = _collectionPrimaryTopic.get(_tmpKey_18)
          } else {
            _tmpPrimaryTopicCollection = null
          }
          val _tmpPrimaryCategoryCollection: CategoryEntity?
          val _tmpKey_19: String?
          if (_stmt.isNull(26)) {
            _tmpKey_19 = null
          } else {
            _tmpKey_19 = _stmt.getText(26)
          }
          if (_tmpKey_19 != null) {
            // The same rule applies to primary category: null either for a NULL id or for an id
            // the category fetch did not resolve.
            _tmpPrimaryCategoryCollection = _collectionPrimaryCategory.get(_tmpKey_19)
          } else {
            _tmpPrimaryCategoryCollection = null
          }
          val _tmpHeroGalleryCollection: MutableList<HeroGalleryEntity>
          val _tmpKey_20: String = _stmt.getText(0)
          _tmpHeroGalleryCollection = _collectionHeroGallery.getValue(_tmpKey_20)
          // Appends the assembled story to its component's list. A story linked to two requested
          // components is added to both lists as two wrappers sharing the same relation lists.
          _tmpRelation.add(StoryWithDetailsEntity(_item, _tmpCategoriesCollection, _tmpTopicsCollection, _tmpAuthorsCollection,
              _tmpHeroMedia, _tmpHeroVideo, _tmpSource, _tmpSponsorsCollection, _tmpPrimaryTopicCollection,
              _tmpPrimaryCategoryCollection, _tmpHeroGalleryCollection))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds ComponentWithDetailsEntity lists per landing uuid through landing_component, joining on
   * component.uuid, and is the top of the fetch tree under getLandingPageByUUId. The first pass
   * registers component uuids for seven relations, the seven fetches run (stories recursing
   * further), and the second pass assembles each component.
   */
  private
      fun __fetchRelationshipcomponentAscomValnedorSgChannel8newsContentDatabaseEntitiesComponentWithDetailsEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ComponentWithDetailsEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Batches of at most 999 landing uuids. Every nested relation fetch runs again inside each
      // batch.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcomponentAscomValnedorSgChannel8newsContentDatabaseEntitiesComponentWithDetailsEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Twenty-one component columns take indexes 0 to 20, and the junction landing_uuid is index
    // 21. component.landing_uuid at 19 is a separate column from the junction's value at 21, which
    // alone decides whose list receives the component.
    _stringBuilder.append("SELECT `component`.`uuid` AS `uuid`,`component`.`label` AS `label`,`component`.`label_display` AS `label_display`,`component`.`type` AS `type`,`component`.`view_mode` AS `view_mode`,`component`.`region` AS `region`,`component`.`weight` AS `weight`,`component`.`id` AS `id`,`component`.`view_more_title` AS `view_more_title`,`component`.`view_more_url` AS `view_more_url`,`component`.`story_id_list` AS `story_id_list`,`component`.`hot_topic_id_list` AS `hot_topic_id_list`,`component`.`network_code` AS `network_code`,`component`.`adunit_1` AS `adunit_1`,`component`.`adunit_2` AS `adunit_2`,`component`.`sizes` AS `sizes`,`component`.`device` AS `device`,`component`.`mobile_widget_id` AS `mobile_widget_id`,`component`.`data_source` AS `data_source`,`component`.`landing_uuid` AS `landing_uuid`,`component`.`topics_card_json` AS `topics_card_json`,_junction.`landing_uuid` FROM `landing_component` AS _junction INNER JOIN `component` ON (_junction.`component_uuid` = `component`.`uuid`) WHERE _junction.`landing_uuid` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // All seven maps are keyed by component uuid, read from column 0.
      val _collectionStories: ArrayMap<String, MutableList<StoryWithDetailsEntity>> = ArrayMap<String, MutableList<StoryWithDetailsEntity>>()
      val _collectionHotTopics: ArrayMap<String, MutableList<HotTopicEntity>> = ArrayMap<String, MutableList<HotTopicEntity>>()
      val _collectionLiveStream: ArrayMap<String, LiveStreamEntity?> = ArrayMap<String, LiveStreamEntity?>()
      val _collectionMasthead: ArrayMap<String, MastheadEntity?> = ArrayMap<String, MastheadEntity?>()
      val _collectionAdsDisplay: ArrayMap<String, AdDisplayEntity?> = ArrayMap<String, AdDisplayEntity?>()
      val _collectionBundles: ArrayMap<String, MutableList<BundleEntity>> = ArrayMap<String, MutableList<BundleEntity>>()
      val _collectionCiaObjectData: ArrayMap<String, CiaDataObjectWithItemCIAEntity?> = ArrayMap<String, CiaDataObjectWithItemCIAEntity?>()
      // First pass: every component uuid is registered once per relation, so a component linked to
      // several landings shares its child lists.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(0)
        if (!_collectionStories.containsKey(_tmpKey)) {
          _collectionStories.put(_tmpKey, mutableListOf<StoryWithDetailsEntity>())
        }
        val _tmpKey_1: String = _stmt.getText(0)
        if (!_collectionHotTopics.containsKey(_tmpKey_1)) {
          _collectionHotTopics.put(_tmpKey_1, mutableListOf<HotTopicEntity>())
        }
        val _tmpKey_2: String = _stmt.getText(0)
        // The single-valued maps start with null and are filled only when a linked row exists.
        _collectionLiveStream.put(_tmpKey_2, null)
        val _tmpKey_3: String = _stmt.getText(0)
        _collectionMasthead.put(_tmpKey_3, null)
        val _tmpKey_4: String = _stmt.getText(0)
        _collectionAdsDisplay.put(_tmpKey_4, null)
        val _tmpKey_5: String = _stmt.getText(0)
        if (!_collectionBundles.containsKey(_tmpKey_5)) {
          _collectionBundles.put(_tmpKey_5, mutableListOf<BundleEntity>())
        }
        val _tmpKey_6: String = _stmt.getText(0)
        _collectionCiaObjectData.put(_tmpKey_6, null)
      }
      // Rewinds so the rows can be mapped again once the children are loaded.
      _stmt.reset()
      // The story fetch itself resolves ten more relations per story. All seven fetches must
      // complete before the second pass reads their maps.
      __fetchRelationshipstoryAscomValnedorSgChannel8newsContentDatabaseEntitiesStoryWithDetailsEntity(_connection, _collectionStories)
      __fetchRelationshiphotTopicAscomValnedorSgChannel8newsContentDatabaseEntitiesHotTopicEntity(_connection, _collectionHotTopics)
      __fetchRelationshipliveStreamAscomValnedorSgChannel8newsContentDatabaseEntitiesLiveStreamEntity(_connection, _collectionLiveStream)
      __fetchRelationshipmastheadAscomValnedorSgChannel8newsContentDatabaseEntitiesMastheadEntity(_connection, _collectionMasthead)
      __fetchRelationshipadDisplayAscomValnedorSgChannel8newsContentDatabaseEntitiesAdDisplayEntity(_connection,
          _collectionAdsDisplay)
      __fetchRelationshipbundleAscomValnedorSgChannel8newsContentDatabaseEntitiesBundleEntity(_connection, _collectionBundles)
      __fetchRelationshipciadataobjectAscomValnedorSgChannel8newsContentDatabaseEntitiesCiaDataObjectWithItemCIAEntity(_connection,
          _collectionCiaObjectData)
      // _junction.landing_uuid
      val _itemKeyIndex: Int = 21
      val _columnIndexOfUuid: Int = 0
      val _columnIndexOfLabel: Int = 1
      val _columnIndexOfLabelDisplay: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfViewMode: Int = 4
      val _columnIndexOfRegion: Int = 5
      val _columnIndexOfWeight: Int = 6
      val _columnIndexOfId: Int = 7
      val _columnIndexOfViewMoreTitle: Int = 8
      val _columnIndexOfViewMoreUrl: Int = 9
      val _columnIndexOfStoryIdList: Int = 10
      val _columnIndexOfHotTopicIdList: Int = 11
      val _columnIndexOfNetworkCode: Int = 12
      val _columnIndexOfAdUnit1: Int = 13
      val _columnIndexOfAdUnit2: Int = 14
      val _columnIndexOfSizes: Int = 15
      val _columnIndexOfDevice: Int = 16
      val _columnIndexOfMobileWidgetId: Int = 17
      val _columnIndexOfDataSource: Int = 18
      val _columnIndexOfLandingUuid: Int = 19
      val _columnIndexOfTopicsCardJson: Int = 20
      // Second pass: builds a component for each row whose landing uuid is in this batch's map.
      while (_stmt.step()) {
        val _tmpKey_7: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ComponentWithDetailsEntity>? = _map.get(_tmpKey_7)
        if (_tmpRelation != null) {
          val _item: ComponentEntity
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpLabelDisplay: Boolean
          val _tmp: Int
          // label_display is a non-null Boolean: 0 gives false and any other value gives true,
          // with no NULL branch.
          _tmp = _stmt.getLong(_columnIndexOfLabelDisplay).toInt()
          _tmpLabelDisplay = _tmp != 0
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpViewMode: String?
          if (_stmt.isNull(_columnIndexOfViewMode)) {
            _tmpViewMode = null
          } else {
            _tmpViewMode = _stmt.getText(_columnIndexOfViewMode)
          }
          val _tmpRegion: String?
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          }
          // weight is optional: NULL gives null, otherwise the Long is narrowed to Int.
          val _tmpWeight: Int?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfWeight)
          }
          if (_tmp_1 == null) {
            _tmpWeight = null
          } else {
            _tmpWeight = _tmp_1.toInt()
          }
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpViewMoreTitle: String?
          if (_stmt.isNull(_columnIndexOfViewMoreTitle)) {
            _tmpViewMoreTitle = null
          } else {
            _tmpViewMoreTitle = _stmt.getText(_columnIndexOfViewMoreTitle)
          }
          val _tmpViewMoreUrl: String?
          if (_stmt.isNull(_columnIndexOfViewMoreUrl)) {
            _tmpViewMoreUrl = null
          } else {
            _tmpViewMoreUrl = _stmt.getText(_columnIndexOfViewMoreUrl)
          }
          val _tmpStoryIdList: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfStoryIdList)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStoryIdList)
          }
          // story_id_list and the following hot_topic_id_list are each stored as text and
          // converted by AppDBConverter.toStringList.
          _tmpStoryIdList = AppDBConverter.toStringList(_tmp_2)
          val _tmpHotTopicIdList: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfHotTopicIdList)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfHotTopicIdList)
          }
          _tmpHotTopicIdList = AppDBConverter.toStringList(_tmp_3)
          val _tmpNetworkCode: String?
          if (_stmt.isNull(_columnIndexOfNetworkCode)) {
            _tmpNetworkCode = null
          } else {
            _tmpNetworkCode = _stmt.getText(_columnIndexOfNetworkCode)
          }
          val _tmpAdUnit1: String?
          if (_stmt.isNull(_columnIndexOfAdUnit1)) {
            _tmpAdUnit1 = null
          } else {
            _tmpAdUnit1 = _stmt.getText(_columnIndexOfAdUnit1)
          }
          val _tmpAdUnit2: String?
          if (_stmt.isNull(_columnIndexOfAdUnit2)) {
            _tmpAdUnit2 = null
          } else {
            _tmpAdUnit2 = _stmt.getText(_columnIndexOfAdUnit2)
          }
          val _tmpSizes: String?
          if (_stmt.isNull(_columnIndexOfSizes)) {
            _tmpSizes = null
          } else {
            _tmpSizes = _stmt.getText(_columnIndexOfSizes)
          }
          val _tmpDevice: String?
          if (_stmt.isNull(_columnIndexOfDevice)) {
            _tmpDevice = null
          } else {
            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
          }
          val _tmpMobileWidgetId: String?
          if (_stmt.isNull(_columnIndexOfMobileWidgetId)) {
            _tmpMobileWidgetId = null
          } else {
            _tmpMobileWidgetId = _stmt.getText(_columnIndexOfMobileWidgetId)
          }
          val _tmpDataSource: String?
          if (_stmt.isNull(_columnIndexOfDataSource)) {
            _tmpDataSource = null
          } else {
            _tmpDataSource = _stmt.getText(_columnIndexOfDataSource)
          }
          val _tmpLandingUuid: String
          // The component's own landing_uuid column is read as non-null, while the grouping above
          // uses the junction's landing_uuid at index 21.
          _tmpLandingUuid = _stmt.getText(_columnIndexOfLandingUuid)
          val _tmpTopicsCardJson: String?
          if (_stmt.isNull(_columnIndexOfTopicsCardJson)) {
            _tmpTopicsCardJson = null
          } else {
            _tmpTopicsCardJson = _stmt.getText(_columnIndexOfTopicsCardJson)
          }
          _item = ComponentEntity(_tmpUuid, _tmpLabel, _tmpLabelDisplay, _tmpType, _tmpViewMode, _tmpRegion, _tmpWeight, _tmpId,
              _tmpViewMoreTitle, _tmpViewMoreUrl, _tmpStoryIdList, _tmpHotTopicIdList, _tmpNetworkCode, _tmpAdUnit1, _tmpAdUnit2,
              _tmpSizes, _tmpDevice, _tmpMobileWidgetId, _tmpDataSource, _tmpLandingUuid, _tmpTopicsCardJson)
          val _tmpStoriesCollection: MutableList<StoryWithDetailsEntity>
          val _tmpKey_8: String = _stmt.getText(0)
          // getValue is safe, because the first pass put every component uuid from column 0 into
          // each list map.
          _tmpStoriesCollection = _collectionStories.getValue(_tmpKey_8)
          val _tmpHotTopicsCollection: MutableList<HotTopicEntity>
          val _tmpKey_9: String = _stmt.getText(0)
          _tmpHotTopicsCollection = _collectionHotTopics.getValue(_tmpKey_9)
          val _tmpLiveStreamCollection: LiveStreamEntity?
          val _tmpKey_10: String = _stmt.getText(0)
          // get yields null when no live stream row was linked; the masthead, ad display and data
          // object lookups below behave the same way.
          _tmpLiveStreamCollection = _collectionLiveStream.get(_tmpKey_10)
          val _tmpMastheadCollection: MastheadEntity?
          val _tmpKey_11: String = _stmt.getText(0)
          _tmpMastheadCollection = _collectionMasthead.get(_tmpKey_11)
          val _tmpAdDisplayCollection: AdDisplayEntity?
          val _tmpKey_12: String = _stmt.getText(0)
          _tmpAdDisplayCollection = _collectionAdsDisplay.get(_tmpKey_12)
          val _tmpBundlesCollection: MutableList<BundleEntity>
          val _tmpKey_13: String = _stmt.getText(0)
          _tmpBundlesCollection = _collectionBundles.getValue(_tmpKey_13)
          val _tmpCiadataobjectCollection: CiaDataObjectWithItemCIAEntity?
          val _tmpKey_14: String = _stmt.getText(0)
          _tmpCiadataobjectCollection = _collectionCiaObjectData.get(_tmpKey_14)
          // Appends the assembled component to its landing's list, which getLandingPageByUUId
          // passes straight into its result.
          _tmpRelation.add(ComponentWithDetailsEntity(_item, _tmpStoriesCollection, _tmpHotTopicsCollection, _tmpLiveStreamCollection,
              _tmpMastheadCollection, _tmpAdDisplayCollection, _tmpBundlesCollection, _tmpCiadataobjectCollection))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * An empty list means this DAO needs no converter instances supplied through the database;
     * AppDBConverter is called directly through its name.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
