/*
 * Persists topic rows in SQLite through Room and reads a topic back either alone or with its
 * stories and each story's related rows. The constructor builds four binders, two for inserts and
 * two for updates, and the suspend write methods run them inside a write transaction. getTopic
 * collects the matching topic ids into a map and hands it to the story fetcher. That fetcher seeds
 * ten more maps from its own rows, lets one fetcher fill each map, and then builds the story
 * objects. Read statements are prepared per call and closed in finally blocks, and any fetcher
 * given more than 999 keys splits the work into batches.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import androidx.room.RoomDatabase
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity
import com.valnedor.sg.channel8news.content.database.entities.SponsorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicWithDetailsEntity
import org.threeten.bp.Instant
import androidx.collection.ArrayMap as CompactMap
import kotlinx.coroutines.flow.Flow as DataFlow
import androidx.room.EntityInsertAdapter as InsertAdapter
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqlStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor
import kotlin.reflect.KClass as TypeRef
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.recursiveFetchArrayMap

@Suppress("ArrayInDataClass", "RedundantVisibilityModifier", "LocalVariableName",
    "UNCHECKED_CAST", "RemoveExplicitTypeArguments", "SimpleRedundantLet", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE",
    "USELESS_CAST")
/**
 * Implements TopicDao on top of a single RoomDatabase. Apart from the adapters set up in init, the
 * class holds no mutable state, so each call prepares, steps and closes its own statements.
 */
public class TopicDao_Impl(
    db: RoomDatabase,
) : TopicDao {
    /**
     * Every method reaches SQLite through this database: reads go through performBlocking or
     * createFlow and writes through performSuspending, and each of these hands the block a
     * connection.
     */
    private val db: RoomDatabase

    /**
     * Writes all nine topic columns with INSERT OR IGNORE; both insert overloads, for arrays and
     * for lists, share it.
     */
    private val insertAdapterOfTopicEntity: InsertAdapter<TopicEntity>

    /**
     * Only insert(GeneralTopicEntity) uses this binder, and unlike the full insert it hands no row
     * id back to the caller.
     */
    private val insertAdapterOfGeneralTopicEntityAsTopicEntity: InsertAdapter<GeneralTopicEntity>

    /**
     * Rewrites all nine columns of the row whose id matches; both update overloads share it.
     */
    private val updateAdapterOfTopicEntity: StatementExecutor<TopicEntity>

    /**
     * Only update(GeneralTopicEntity) uses this binder, and that method returns this adapter's
     * count of changed rows as its Int result.
     */
    private val updateAdapterOfGeneralTopicEntityAsTopicEntity: StatementExecutor<GeneralTopicEntity>

    /**
     * db is assigned first, then the four adapters. The adapters keep only their SQL text and bind
     * logic, and they receive a connection each time a write method runs.
     */
    init {
        this.db = db
        this.insertAdapterOfTopicEntity = object : InsertAdapter<TopicEntity>() {
            // OR IGNORE turns a conflicting row into a no-op. If a topic with the same key already
            // exists it is kept unchanged, so inserting never refreshes an existing topic and
            // callers must use update for that. The column list and the nine placeholders must
            // stay in the same order as the bind calls below.
            public override fun createQuery(): String =
                "INSERT OR IGNORE INTO `topic` (`id`,`uuid`,`url`,`name`,`name_english`,`image_url`,`description`,`story_id_list`,`data_theme`) VALUES (?,?,?,?,?,?,?,?,?)"

            // Placeholders are numbered from 1 in column-list order: id is 1, uuid is 2, and so on
            // up to data_theme at 9. Each nullable field binds SQL NULL when it is null and its
            // text otherwise, so a topic whose url is null stores NULL in url rather than an empty
            // string.
            public override fun bind(statement: SqlStatement, entity: TopicEntity) {
                // id is bound without a null check because the entity's id is a non-null String.
                // It is also the value the update adapters match in their WHERE clause.
                statement.bindText(1, entity.id)
                val _tmpUuid: String? = entity.uuid
                if (_tmpUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUuid)
                }
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpUrl)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpName)
                }
                val _tmpNameEnglish: String? = entity.nameEnglish
                if (_tmpNameEnglish == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpNameEnglish)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpImageUrl)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpDescription)
                }
                // The list goes through AppDBConverter to become one text value, and if the
                // converter returns null the column gets NULL. The read paths call
                // AppDBConverter.toStringList on the same column, so the two conversions must stay
                // inverse to each other.
                val _tmp: String? = AppDBConverter.fromStringList(entity.storyIdList)
                if (_tmp == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp)
                }
                val _tmpDataTheme: String? = entity.dataTheme
                if (_tmpDataTheme == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpDataTheme)
                }
            }
        }
        // Only four columns are named, so a newly created row takes the table defaults for the
        // other five. Because of OR IGNORE, inserting a GeneralTopicEntity whose id already exists
        // leaves the existing row intact, including its image_url and story_id_list.
        this.insertAdapterOfGeneralTopicEntityAsTopicEntity =
            object : InsertAdapter<GeneralTopicEntity>() {
                public override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `topic` (`id`,`url`,`name`,`name_english`) VALUES (?,?,?,?)"

                public override fun bind(statement: SqlStatement, entity: GeneralTopicEntity) {
                    statement.bindText(1, entity.id)
                    val _tmpUrl: String? = entity.url
                    if (_tmpUrl == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpUrl)
                    }
                    val _tmpName: String? = entity.name
                    if (_tmpName == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpName)
                    }
                    val _tmpNameEnglish: String? = entity.nameEnglish
                    if (_tmpNameEnglish == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpNameEnglish)
                    }
                }
            }
        // OR IGNORE on an UPDATE skips a row whose new values would break a constraint instead of
        // failing. The method then returns normally, so callers of update() are not told about a
        // skipped update.
        this.updateAdapterOfTopicEntity = object : StatementExecutor<TopicEntity>() {
            // All nine columns are overwritten, so a null field in the entity clears the stored
            // value. Updating with an entity whose description is null sets description to NULL
            // even if the row had one.
            public override fun createQuery(): String =
                "UPDATE OR IGNORE `topic` SET `id` = ?,`uuid` = ?,`url` = ?,`name` = ?,`name_english` = ?,`image_url` = ?,`description` = ?,`story_id_list` = ?,`data_theme` = ? WHERE `id` = ?"

            public override fun bind(statement: SqlStatement, entity: TopicEntity) {
                statement.bindText(1, entity.id)
                val _tmpUuid: String? = entity.uuid
                if (_tmpUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUuid)
                }
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpUrl)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpName)
                }
                val _tmpNameEnglish: String? = entity.nameEnglish
                if (_tmpNameEnglish == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpNameEnglish)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpImageUrl)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpDescription)
                }
                // Uses the same converter as the insert binder, so a story_id_list written by
                // update reads back through toStringList the same way as an inserted one.
                val _tmp: String? = AppDBConverter.fromStringList(entity.storyIdList)
                if (_tmp == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp)
                }
                val _tmpDataTheme: String? = entity.dataTheme
                if (_tmpDataTheme == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpDataTheme)
                }
                // Placeholder 10 is the WHERE key and receives the same entity.id as placeholder
                // 1. For id "t1" the statement sets id = 't1' WHERE id = 't1', so the id itself
                // never changes. A row with no matching id is not touched and no error is raised.
                statement.bindText(10, entity.id)
            }
        }
        // OR ABORT differs from the full update: a constraint failure throws, and the exception
        // leaves update(GeneralTopicEntity) and the transaction it runs in.
        this.updateAdapterOfGeneralTopicEntityAsTopicEntity =
            object : StatementExecutor<GeneralTopicEntity>() {
                // With five placeholders, id fills both the first SET slot and the WHERE slot.
                // uuid, image_url, description, story_id_list and data_theme are absent from SET
                // and keep their stored values.
                public override fun createQuery(): String =
                    "UPDATE OR ABORT `topic` SET `id` = ?,`url` = ?,`name` = ?,`name_english` = ? WHERE `id` = ?"

                public override fun bind(statement: SqlStatement, entity: GeneralTopicEntity) {
                    statement.bindText(1, entity.id)
                    val _tmpUrl: String? = entity.url
                    if (_tmpUrl == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpUrl)
                    }
                    val _tmpName: String? = entity.name
                    if (_tmpName == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpName)
                    }
                    val _tmpNameEnglish: String? = entity.nameEnglish
                    if (_tmpNameEnglish == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpNameEnglish)
                    }
                    // Placeholder 5 is the WHERE key. An id with no stored row matches nothing,
                    // and the update then reports 0 changed rows.
                    statement.bindText(5, entity.id)
                }
            }
    }

    /**
     * Returns a Flow that runs the query block when collected and again whenever a table in the
     * list below changes. It emits the topic with all its stories, or null when no row matches.
     */
    public override fun getTopic(topicId: String): DataFlow<TopicWithDetailsEntity?> {
        // Because this uses LIKE rather than =, SQLite compares ASCII letters without regard to
        // case and treats % and _ inside topicId as wildcards. More than one row can therefore
        // match, and only the first row stepped becomes the result.
        val _sql: String = "SELECT * FROM topic\n        WHERE id LIKE ?"
        // The second argument asks Room to run the block in a transaction, so the topic and all
        // relation queries see one consistent state. The table list names every table the block
        // reads, including the junction tables, so a change to any of them, such as a new
        // story_sponsor_junction row, triggers a new query.
        return createFlow(db, true, arrayOf(
           "story_category",
           "category",
           "story_topic",
           "topic",
           "story_author",
           "author",
           "story_hero_media_junction",
           "hero_media",
           "story_hero_video_junction",
           "hero_video",
           "story_source_junction",
           "source",
           "story_sponsor_junction",
           "sponsor",
           "story_hero_gallery_junction",
           "hero_gallery",
           "story")) { connection ->
            val _stmt: SqlStatement = connection.prepare(_sql)
            // The statement is prepared inside the block on the connection Room supplies, and
            // finally closes it whether the read succeeds or throws.
            try {
                _stmt.bindText(1, topicId)
                // SELECT * returns columns in table order, so positions are looked up by name once
                // per run. getColumnIndexOrThrow fails if the table lacks one of these nine
                // columns, instead of reading the wrong column.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfNameEnglish: Int = getColumnIndexOrThrow(_stmt, "name_english")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfStoryIdList: Int = getColumnIndexOrThrow(_stmt, "story_id_list")
                val _columnIndexOfDataTheme: Int = getColumnIndexOrThrow(_stmt, "data_theme")
                // Keys are topic ids from the result and values are the lists the story fetcher
                // fills. The lists must exist before the fetch because the fetcher only appends to
                // lists it finds.
                val _collectionStories: CompactMap<String, MutableList<StoryWithDetailsEntity>?> =
                        CompactMap<String, MutableList<StoryWithDetailsEntity>?>()
                // The first pass steps through every matching row only to collect keys, so stories
                // for all matched topics are fetched in one query rather than one query per row.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    // The containsKey check keeps the first list for an id that occurs on several
                    // rows, so every row with that id shares one list.
                    if (!_collectionStories.containsKey(_tmpKey)) {
                        _collectionStories.put(_tmpKey, ArrayList<StoryWithDetailsEntity>())
                    }
                }
                // reset rewinds the statement to before the first row and keeps the bound topicId,
                // so the step after the fetch reads the first row again.
                _stmt.reset()
                // Fills every list in _collectionStories with StoryWithDetailsEntity objects
                // before any topic is built, so the lookup below finds complete lists.
                fetchRelationshipstoryAscomValnedorSgChannel8newsContentDatabaseEntitiesStoryWithDetailsEntity(connection, _collectionStories)
                val _result: TopicWithDetailsEntity?
                if (_stmt.step()) {
                    val _tmpTopic: TopicEntity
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
                    // story_id_list is stored as text and turned back into a list by
                    // AppDBConverter. A NULL column is passed on as null, and the converter
                    // decides what that becomes.
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    val _tmpDataTheme: String?
                    if (_stmt.isNull(_columnIndexOfDataTheme)) {
                        _tmpDataTheme = null
                    } else {
                        _tmpDataTheme = _stmt.getText(_columnIndexOfDataTheme)
                    }
                    _tmpTopic = TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
                            _tmpImageUrl, _tmpDescription, _tmpStoryIdList, _tmpDataTheme)
                    // getValue finds the key because the first pass added every row's id, and the
                    // value is a non-null ArrayList, so the !! holds. The list is the same object
                    // the story fetcher filled.
                    val _tmpStories: MutableList<StoryWithDetailsEntity> =
                            _collectionStories.getValue(_stmt.getText(_columnIndexOfId))!!
                    _result = TopicWithDetailsEntity(_tmpTopic, _tmpStories)
                } else {
                    // When no row matches topicId, the flow emits null rather than throwing, and
                    // it emits again if a later change makes a row match.
                    _result = null
                }
                // The block's last expression is the value createFlow emits.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocking read of the bare topic row with the same LIKE query as getTopic, without stories.
     * The calling thread waits until Room supplies a connection and the row is read.
     */
    public override fun getTopicInfo(topicId: String): TopicEntity? {
        val _sql: String = "SELECT * FROM topic\n        WHERE id LIKE ?"
        // The two true flags make this a read-only call run in a transaction. It runs once, so
        // unlike getTopic it does not see later changes to the table.
        return performBlocking(db, true, true) { connection ->
            val _stmt: SqlStatement = connection.prepare(_sql)
            try {
                _stmt.bindText(1, topicId)
                // These are the same nine name lookups as in getTopic. They run before any step,
                // so a schema mismatch fails before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfNameEnglish: Int = getColumnIndexOrThrow(_stmt, "name_english")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfStoryIdList: Int = getColumnIndexOrThrow(_stmt, "story_id_list")
                val _columnIndexOfDataTheme: Int = getColumnIndexOrThrow(_stmt, "data_theme")
                val _result: TopicEntity?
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
                    val _tmpStoryIdList: List<String>?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfStoryIdList)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfStoryIdList)
                    }
                    // story_id_list is decoded the same way as in getTopic, so both methods return
                    // equal TopicEntity values for the same row.
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    val _tmpDataTheme: String?
                    if (_stmt.isNull(_columnIndexOfDataTheme)) {
                        _tmpDataTheme = null
                    } else {
                        _tmpDataTheme = _stmt.getText(_columnIndexOfDataTheme)
                    }
                    _result = TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
                            _tmpImageUrl, _tmpDescription, _tmpStoryIdList, _tmpDataTheme)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Inserts all entities in one write transaction and returns one row id per entity, in input
     * order. An entity skipped by OR IGNORE leaves the table unchanged.
     */
    public override suspend fun insert(item: Array<out TopicEntity>): List<Long> = performSuspending(db, false, true)
            {
                __connection ->
        insertAdapterOfTopicEntity.insertAndReturnIdsList(__connection, item)
    }

    /**
     * Works like the array overload. An empty list still opens a transaction and returns an empty
     * list.
     */
    public override suspend fun insert(items: List<TopicEntity>): List<Long> = performSuspending(db, false, true)
            {
                __connection ->
        insertAdapterOfTopicEntity.insertAndReturnIdsList(__connection, items)
    }

    /**
     * Runs the update binder once per entity inside one transaction. The method returns Unit, so
     * the caller cannot tell which entities matched a stored id.
     */
    public override suspend fun update(item: Array<out TopicEntity>): Unit = performSuspending(db, false, true)
    {
        __connection ->
        updateAdapterOfTopicEntity.handleMultiple(__connection, item)
    }

    /**
     * List form of the array update. The whole list runs in one transaction, so an exception on
     * any row undoes the rows updated before it.
     */
    public override suspend fun update(items: List<TopicEntity>): Unit = performSuspending(db, false, true)
    {
        __connection ->
        updateAdapterOfTopicEntity.handleMultiple(__connection, items)
    }

    /**
     * Creates the topic from a partial record if its id is absent. The Unit result means an
     * ignored insert looks the same as a successful one.
     */
    public override suspend fun insert(generalTopicEntity: GeneralTopicEntity): Unit =
            performSuspending(db, false, true) { __connection ->
        insertAdapterOfGeneralTopicEntityAsTopicEntity.insert(__connection,
                generalTopicEntity)
    }

    /**
     * Returns the number of rows changed, which is 0 when no topic has that id; a constraint
     * conflict throws instead because of OR ABORT.
     */
    public override suspend fun update(generalTopicEntity: GeneralTopicEntity): Int =
            performSuspending(db, false, true) { __connection ->
        updateAdapterOfGeneralTopicEntityAsTopicEntity.handle(__connection, generalTopicEntity)
    }

    /**
     * Removes every topic that no story_topic row references, in one write transaction. If any
     * story_topic.topic_id is NULL, NOT IN yields NULL for every topic and nothing is deleted.
     */
    public override suspend fun deleteUnused(): Unit = performSuspending(db, false, true)
            {
                __connection ->
        val _stmt: SqlStatement = __connection.prepare("DELETE FROM topic WHERE id \n        NOT IN (SELECT DISTINCT topic_id FROM story_topic)")
        // A DELETE produces no rows, so one step runs it to completion. finally closes the
        // statement even if the delete throws.
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills per-story author lists: keys are story ids, and values are lists that already exist
     * and receive one AuthorEntity per story_author row. The story fetcher calls this after
     * creating every list.
     */
    private fun
            fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(connection: SqlConnection,
            map: CompactMap<String, MutableList<AuthorEntity>?>) {
        try {
            // The key set is bound into the IN list, so its size sets the number of placeholders.
            val __mapKeySet: Set<String> = map.keys
            // With no keys nothing is queried and the map is left as it is.
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Too many keys for one query: fetch in batches
            if (map.size > 999) {
                // The true flag marks the values as lists. Each batch passes the lists through and
                // the recursive call appends to them in place, so 2500 keys are handled as batches
                // of 999, 999 and 502.
                recursiveFetchArrayMap(map, true) { _tmpMap ->
                    fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(connection, _tmpMap)
                }
                return
            }
            // prepareInQuery receives the select prefix, the key count and the closing
            // parenthesis. The join returns nine author columns by alias and adds
            // _junction.story_id as the tenth, which tells each row which story it belongs to.
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `author`.`id` AS `id`,`author`.`uuid` AS `uuid`,`author`.`type` AS `type`,`author`.`image` AS `image`,`author`.`summary` AS `summary`,`author`.`chinese_name` AS `chinese_name`,`author`.`english_name` AS `english_name`,`author`.`story_id_list` AS `story_id_list`,`author`.`link` AS `link`,_junction.`story_id` FROM `story_author` AS _junction INNER JOIN `author` ON (_junction.`author_id` = `author`.`id`) WHERE _junction.`story_id` IN ("), __mapKeySet.size, ")", connection)
            // Arguments are numbered from 1, so with keys s1 and s2 the loop binds s1 to 1 and s2
            // to 2. The iteration order of the key set does not matter for an IN test.
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                // Index 9 is zero-based: columns 0 to 8 are the author fields and column 9 is
                // _junction.story_id.
                val _itemKeyIndex: Int = 9
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    // A null list means the row's story id is not a key, and the row is skipped
                    // rather than added.
                    val _list: MutableList<AuthorEntity>? = map.get(_tmpKey)
                    if (_list != null) {
                        val _item_1: AuthorEntity
                        val _tmpId: String
                        // id and uuid are read without an isNull check, because AuthorEntity takes
                        // both as non-null Strings.
                        _tmpId = _stmt.getText(0)
                        val _tmpUuid: String
                        _tmpUuid = _stmt.getText(1)
                        val _tmpType: String?
                        if (_stmt.isNull(2)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(2)
                        }
                        val _tmpImage: String?
                        if (_stmt.isNull(3)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = _stmt.getText(3)
                        }
                        val _tmpSummary: String?
                        if (_stmt.isNull(4)) {
                            _tmpSummary = null
                        } else {
                            _tmpSummary = _stmt.getText(4)
                        }
                        val _tmpChineseName: String?
                        if (_stmt.isNull(5)) {
                            _tmpChineseName = null
                        } else {
                            _tmpChineseName = _stmt.getText(5)
                        }
                        val _tmpEnglishName: String?
                        if (_stmt.isNull(6)) {
                            _tmpEnglishName = null
                        } else {
                            _tmpEnglishName = _stmt.getText(6)
                        }
                        val _tmpStoryIdList: List<String>?
                        val _tmp: String?
                        if (_stmt.isNull(7)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(7)
                        }
                        _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                        val _tmpLink: String?
                        if (_stmt.isNull(8)) {
                            _tmpLink = null
                        } else {
                            _tmpLink = _stmt.getText(8)
                        }
                        _item_1 = AuthorEntity(_tmpId, _tmpUuid, _tmpType, _tmpImage, _tmpSummary,
                                _tmpChineseName, _tmpEnglishName, _tmpStoryIdList, _tmpLink)
                        // Rows are appended in the order SQLite returns them, which this query
                        // does not fix with ORDER BY. An author linked twice to one story appears
                        // twice.
                        _list.add(_item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Fills per-story category lists through story_category, keyed by story id. The key
             * sits at index 9, after the nine category columns.
             */
            fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(connection: SqlConnection,
            map: CompactMap<String, MutableList<CategoryEntity>?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            // 999 is SQLite's long-standing default limit on host parameters per statement, and
            // every key takes one parameter.
            if (map.size > 999) {
                recursiveFetchArrayMap(map, true) { _tmpMap ->
                    fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(connection, _tmpMap)
                }
                return
            }
            // Joins story_category to category and filters on _junction.story_id, so the same
            // category can appear under several stories as separate CategoryEntity objects.
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`story_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`story_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = 9
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    val _list: MutableList<CategoryEntity>? = map.get(_tmpKey)
                    if (_list != null) {
                        val _item_1: CategoryEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpUuid: String?
                        if (_stmt.isNull(1)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _stmt.getText(1)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(2)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(2)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(3)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(3)
                        }
                        val _tmpNameEnglish: String?
                        if (_stmt.isNull(4)) {
                            _tmpNameEnglish = null
                        } else {
                            _tmpNameEnglish = _stmt.getText(4)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(5)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(5)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(6)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(6)
                        }
                        val _tmpScreenMode: String?
                        if (_stmt.isNull(7)) {
                            _tmpScreenMode = null
                        } else {
                            _tmpScreenMode = _stmt.getText(7)
                        }
                        val _tmpStoryIdList: List<String>?
                        val _tmp: String?
                        if (_stmt.isNull(8)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(8)
                        }
                        _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                        // Constructor arguments follow column order 0 to 8, with story_id_list
                        // passed as the converted list. Adding a select column before the key
                        // means moving _itemKeyIndex up by one.
                        _item_1 = CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
                                _tmpImageUrl, _tmpDescription, _tmpScreenMode, _tmpStoryIdList)
                        _list.add(_item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Looks up single categories by category id for the stories' primary_category values.
             * It joins through story_category and filters on _junction.category_id, so a category
             * is found only if at least one story_category row references it; otherwise its key
             * stays null.
             */
            fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(connection: SqlConnection,
            map: CompactMap<String, CategoryEntity?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            if (map.size > 999) {
                // The false flag is for single-value maps. Each batch writes the entities it finds
                // into the batch map with put, and those values have to end up in the caller's
                // map.
                recursiveFetchArrayMap(map, false) { _tmpMap ->
                    fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(connection, _tmpMap)
                }
                return
            }
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`category_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`category_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = 9
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    // containsKey replaces the null check the list fetchers use, because every
                    // value here starts as null and get cannot tell a missing key from an unfilled
                    // one.
                    if (map.containsKey(_tmpKey)) {
                        val _item_1: CategoryEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpUuid: String?
                        if (_stmt.isNull(1)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _stmt.getText(1)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(2)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(2)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(3)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(3)
                        }
                        val _tmpNameEnglish: String?
                        if (_stmt.isNull(4)) {
                            _tmpNameEnglish = null
                        } else {
                            _tmpNameEnglish = _stmt.getText(4)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(5)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(5)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(6)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(6)
                        }
                        val _tmpScreenMode: String?
                        if (_stmt.isNull(7)) {
                            _tmpScreenMode = null
                        } else {
                            _tmpScreenMode = _stmt.getText(7)
                        }
                        val _tmpStoryIdList: List<String>?
                        val _tmp: String?
                        if (_stmt.isNull(8)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(8)
                        }
                        _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                        _item_1 = CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
                                _tmpImageUrl, _tmpDescription, _tmpScreenMode, _tmpStoryIdList)
                        // put overwrites: a category referenced by three story_category rows
                        // yields three rows here, each writing an equal entity under the same key,
                        // so the last one stays.
                        map.put(_tmpKey, _item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Fills per-story gallery lists through story_hero_gallery_junction. Eleven gallery
             * columns come first, and the story id is at index 11.
             */
            fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(connection: SqlConnection,
            map: CompactMap<String, MutableList<HeroGalleryEntity>?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            if (map.size > 999) {
                recursiveFetchArrayMap(map, true) { _tmpMap ->
                    fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(connection, _tmpMap)
                }
                return
            }
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `hero_gallery`.`id` AS `id`,`hero_gallery`.`weight` AS `weight`,`hero_gallery`.`name` AS `name`,`hero_gallery`.`media_image_url` AS `media_image_url`,`hero_gallery`.`thumbnail_url` AS `thumbnail_url`,`hero_gallery`.`description` AS `description`,`hero_gallery`.`image16x9` AS `image16x9`,`hero_gallery`.`image4x3` AS `image4x3`,`hero_gallery`.`image2x3` AS `image2x3`,`hero_gallery`.`image1x1` AS `image1x1`,`hero_gallery`.`original` AS `original`,_junction.`story_id` FROM `story_hero_gallery_junction` AS _junction INNER JOIN `hero_gallery` ON (_junction.`hero_gallery_id` = `hero_gallery`.`id`) WHERE _junction.`story_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = 11
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    val _list: MutableList<HeroGalleryEntity>? = map.get(_tmpKey)
                    if (_list != null) {
                        val _item_1: HeroGalleryEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpWeight: Int
                        // weight is read as a Long and narrowed with toInt, which keeps the low 32
                        // bits: a stored 5 stays 5, while 4294967301 would become 5. There is no
                        // isNull check because weight is a non-null Int.
                        _tmpWeight = _stmt.getLong(1).toInt()
                        val _tmpName: String?
                        if (_stmt.isNull(2)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(2)
                        }
                        val _tmpMediaImageUrl: String?
                        if (_stmt.isNull(3)) {
                            _tmpMediaImageUrl = null
                        } else {
                            _tmpMediaImageUrl = _stmt.getText(3)
                        }
                        val _tmpThumbnailUrl: String?
                        if (_stmt.isNull(4)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(4)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(5)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(5)
                        }
                        val _tmpImage16x9: String?
                        if (_stmt.isNull(6)) {
                            _tmpImage16x9 = null
                        } else {
                            _tmpImage16x9 = _stmt.getText(6)
                        }
                        val _tmpImage4x3: String?
                        if (_stmt.isNull(7)) {
                            _tmpImage4x3 = null
                        } else {
                            _tmpImage4x3 = _stmt.getText(7)
                        }
                        val _tmpImage2x3: String?
                        if (_stmt.isNull(8)) {
                            _tmpImage2x3 = null
                        } else {
                            _tmpImage2x3 = _stmt.getText(8)
                        }
                        val _tmpImage1x1: String?
                        if (_stmt.isNull(9)) {
                            _tmpImage1x1 = null
                        } else {
                            _tmpImage1x1 = _stmt.getText(9)
                        }
                        val _tmpOriginal: String?
                        if (_stmt.isNull(10)) {
                            _tmpOriginal = null
                        } else {
                            _tmpOriginal = _stmt.getText(10)
                        }
                        _item_1 = HeroGalleryEntity(_tmpId, _tmpWeight, _tmpName, _tmpMediaImageUrl,
                                _tmpThumbnailUrl, _tmpDescription, _tmpImage16x9, _tmpImage4x3,
                                _tmpImage2x3, _tmpImage1x1, _tmpOriginal)
                        // As with authors, gallery order is whatever order SQLite returns for the
                        // join.
                        _list.add(_item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Fills one HeroMediaEntity per story id through story_hero_media_junction. Values
             * start as null: a story with no junction row keeps null, and a story with several
             * rows ends with the last one returned.
             */
            fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(connection: SqlConnection,
            map: CompactMap<String, HeroMediaEntity?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            if (map.size > 999) {
                recursiveFetchArrayMap(map, false) { _tmpMap ->
                    fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(connection, _tmpMap)
                }
                return
            }
            // This junction links by media_id rather than a hero_media_id column. The select ends
            // with _junction.story_id at index 11, after image9x16.
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `hero_media`.`id` AS `id`,`hero_media`.`name` AS `name`,`hero_media`.`media_image_url` AS `media_image_url`,`hero_media`.`thumbnail_url` AS `thumbnail_url`,`hero_media`.`description` AS `description`,`hero_media`.`image16x9` AS `image16x9`,`hero_media`.`image4x3` AS `image4x3`,`hero_media`.`image2x3` AS `image2x3`,`hero_media`.`image1x1` AS `image1x1`,`hero_media`.`original` AS `original`,`hero_media`.`image9x16` AS `image9x16`,_junction.`story_id` FROM `story_hero_media_junction` AS _junction INNER JOIN `hero_media` ON (_junction.`media_id` = `hero_media`.`id`) WHERE _junction.`story_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = 11
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    if (map.containsKey(_tmpKey)) {
                        val _item_1: HeroMediaEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpName: String?
                        if (_stmt.isNull(1)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(1)
                        }
                        val _tmpMediaImageUrl: String?
                        if (_stmt.isNull(2)) {
                            _tmpMediaImageUrl = null
                        } else {
                            _tmpMediaImageUrl = _stmt.getText(2)
                        }
                        val _tmpThumbnailUrl: String?
                        if (_stmt.isNull(3)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(3)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(4)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(4)
                        }
                        val _tmpImage16x9: String?
                        if (_stmt.isNull(5)) {
                            _tmpImage16x9 = null
                        } else {
                            _tmpImage16x9 = _stmt.getText(5)
                        }
                        val _tmpImage4x3: String?
                        if (_stmt.isNull(6)) {
                            _tmpImage4x3 = null
                        } else {
                            _tmpImage4x3 = _stmt.getText(6)
                        }
                        val _tmpImage2x3: String?
                        if (_stmt.isNull(7)) {
                            _tmpImage2x3 = null
                        } else {
                            _tmpImage2x3 = _stmt.getText(7)
                        }
                        val _tmpImage1x1: String?
                        if (_stmt.isNull(8)) {
                            _tmpImage1x1 = null
                        } else {
                            _tmpImage1x1 = _stmt.getText(8)
                        }
                        val _tmpOriginal: String?
                        if (_stmt.isNull(9)) {
                            _tmpOriginal = null
                        } else {
                            _tmpOriginal = _stmt.getText(9)
                        }
                        val _tmpImage9x16: String?
                        if (_stmt.isNull(10)) {
                            _tmpImage9x16 = null
                        } else {
                            _tmpImage9x16 = _stmt.getText(10)
                        }
                        // image9x16 comes last here, matching its column position 10 rather than
                        // sitting with the other ratio images.
                        _item_1 = HeroMediaEntity(_tmpId, _tmpName, _tmpMediaImageUrl, _tmpThumbnailUrl,
                                _tmpDescription, _tmpImage16x9, _tmpImage4x3, _tmpImage2x3,
                                _tmpImage1x1, _tmpOriginal, _tmpImage9x16)
                        map.put(_tmpKey, _item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Fills one HeroVideoEntity per story id through story_hero_video_junction, with the
             * same last-row-wins rule as hero media.
             */
            fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(connection: SqlConnection,
            map: CompactMap<String, HeroVideoEntity?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            if (map.size > 999) {
                recursiveFetchArrayMap(map, false) { _tmpMap ->
                    fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(connection, _tmpMap)
                }
                return
            }
            // Selects eighteen video columns at indexes 0 to 17, then _junction.story_id at 18.
            // The alias brightCoveId keeps the column's own spelling, so the select must use that
            // exact name.
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `hero_video`.`id` AS `id`,`hero_video`.`brightCoveId` AS `brightCoveId`,`hero_video`.`description` AS `description`,`hero_video`.`duration` AS `duration`,`hero_video`.`thumbnail_url` AS `thumbnail_url`,`hero_video`.`video_url_dash` AS `video_url_dash`,`hero_video`.`video_url_hls` AS `video_url_hls`,`hero_video`.`video_url_mp4` AS `video_url_mp4`,`hero_video`.`video_url_mp4_tv` AS `video_url_mp4_tv`,`hero_video`.`youtube_syndication` AS `youtube_syndication`,`hero_video`.`video_tags` AS `video_tags`,`hero_video`.`master_reference_key` AS `master_reference_key`,`hero_video`.`video_house_id` AS `video_house_id`,`hero_video`.`video_title` AS `video_title`,`hero_video`.`media_id` AS `media_id`,`hero_video`.`video_media_embed` AS `video_media_embed`,`hero_video`.`is_vertical` AS `is_vertical`,`hero_video`.`embed_id` AS `embed_id`,_junction.`story_id` FROM `story_hero_video_junction` AS _junction INNER JOIN `hero_video` ON (_junction.`hero_video_id` = `hero_video`.`id`) WHERE _junction.`story_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = 18
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    if (map.containsKey(_tmpKey)) {
                        val _item_1: HeroVideoEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpBrightCoveId: String?
                        if (_stmt.isNull(1)) {
                            _tmpBrightCoveId = null
                        } else {
                            _tmpBrightCoveId = _stmt.getText(1)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(2)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(2)
                        }
                        val _tmpDuration: String?
                        if (_stmt.isNull(3)) {
                            _tmpDuration = null
                        } else {
                            _tmpDuration = _stmt.getText(3)
                        }
                        val _tmpThumbnailUrl: String?
                        if (_stmt.isNull(4)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(4)
                        }
                        val _tmpVideoUrlDASH: String?
                        if (_stmt.isNull(5)) {
                            _tmpVideoUrlDASH = null
                        } else {
                            _tmpVideoUrlDASH = _stmt.getText(5)
                        }
                        val _tmpVideoUrlHLS: String?
                        if (_stmt.isNull(6)) {
                            _tmpVideoUrlHLS = null
                        } else {
                            _tmpVideoUrlHLS = _stmt.getText(6)
                        }
                        val _tmpVideoUrlMP4: String?
                        if (_stmt.isNull(7)) {
                            _tmpVideoUrlMP4 = null
                        } else {
                            _tmpVideoUrlMP4 = _stmt.getText(7)
                        }
                        val _tmpVideoUrlMp4Tv: String?
                        if (_stmt.isNull(8)) {
                            _tmpVideoUrlMp4Tv = null
                        } else {
                            _tmpVideoUrlMp4Tv = _stmt.getText(8)
                        }
                        val _tmpYoutubeSyndication: String?
                        if (_stmt.isNull(9)) {
                            _tmpYoutubeSyndication = null
                        } else {
                            _tmpYoutubeSyndication = _stmt.getText(9)
                        }
                        val _tmpVideoTags: List<String>?
                        val _tmp: String?
                        if (_stmt.isNull(10)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(10)
                        }
                        // video_tags is the list-valued column of a video and goes through the
                        // same AppDBConverter.toStringList as story_id_list elsewhere.
                        _tmpVideoTags = AppDBConverter.toStringList(_tmp)
                        val _tmpMasterReferenceKey: String?
                        if (_stmt.isNull(11)) {
                            _tmpMasterReferenceKey = null
                        } else {
                            _tmpMasterReferenceKey = _stmt.getText(11)
                        }
                        val _tmpVideoHouseId: String?
                        if (_stmt.isNull(12)) {
                            _tmpVideoHouseId = null
                        } else {
                            _tmpVideoHouseId = _stmt.getText(12)
                        }
                        val _tmpVideoTitle: String?
                        if (_stmt.isNull(13)) {
                            _tmpVideoTitle = null
                        } else {
                            _tmpVideoTitle = _stmt.getText(13)
                        }
                        val _tmpMediaId: String?
                        if (_stmt.isNull(14)) {
                            _tmpMediaId = null
                        } else {
                            _tmpMediaId = _stmt.getText(14)
                        }
                        val _tmpVideoMediaEmbed: String?
                        if (_stmt.isNull(15)) {
                            _tmpVideoMediaEmbed = null
                        } else {
                            _tmpVideoMediaEmbed = _stmt.getText(15)
                        }
                        // is_vertical is read as text and not converted to Boolean, so the entity
                        // keeps whatever string the column holds.
                        val _tmpIsVertical: String?
                        if (_stmt.isNull(16)) {
                            _tmpIsVertical = null
                        } else {
                            _tmpIsVertical = _stmt.getText(16)
                        }
                        val _tmpEmbedId: String?
                        if (_stmt.isNull(17)) {
                            _tmpEmbedId = null
                        } else {
                            _tmpEmbedId = _stmt.getText(17)
                        }
                        _item_1 = HeroVideoEntity(_tmpId, _tmpBrightCoveId, _tmpDescription,
                                _tmpDuration, _tmpThumbnailUrl, _tmpVideoUrlDASH, _tmpVideoUrlHLS,
                                _tmpVideoUrlMP4, _tmpVideoUrlMp4Tv, _tmpYoutubeSyndication, _tmpVideoTags,
                                _tmpMasterReferenceKey, _tmpVideoHouseId, _tmpVideoTitle, _tmpMediaId,
                                _tmpVideoMediaEmbed, _tmpIsVertical, _tmpEmbedId)
                        map.put(_tmpKey, _item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Fills one SourceEntity per story id through story_source_junction. Only id, name and
             * link are selected, so _junction.story_id sits at index 3.
             */
            fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(connection: SqlConnection,
            map: CompactMap<String, SourceEntity?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            if (map.size > 999) {
                recursiveFetchArrayMap(map, false) { _tmpMap ->
                    fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(connection, _tmpMap)
                }
                return
            }
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `source`.`id` AS `id`,`source`.`name` AS `name`,`source`.`link` AS `link`,_junction.`story_id` FROM `story_source_junction` AS _junction INNER JOIN `source` ON (_junction.`source_id` = `source`.`id`) WHERE _junction.`story_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = 3
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    if (map.containsKey(_tmpKey)) {
                        val _item_1: SourceEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpName: String?
                        if (_stmt.isNull(1)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(1)
                        }
                        val _tmpLink: String?
                        if (_stmt.isNull(2)) {
                            _tmpLink = null
                        } else {
                            _tmpLink = _stmt.getText(2)
                        }
                        _item_1 = SourceEntity(_tmpId, _tmpName, _tmpLink)
                        // A story with several source rows ends with the last one, and a story
                        // with none keeps the null the story fetcher seeded.
                        map.put(_tmpKey, _item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Fills per-story sponsor lists through story_sponsor_junction. Four sponsor columns
             * come before the story id at index 4.
             */
            fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(connection: SqlConnection,
            map: CompactMap<String, MutableList<SponsorEntity>?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            if (map.size > 999) {
                recursiveFetchArrayMap(map, true) { _tmpMap ->
                    fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(connection, _tmpMap)
                }
                return
            }
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `sponsor`.`id` AS `id`,`sponsor`.`name` AS `name`,`sponsor`.`url` AS `url`,`sponsor`.`image_url` AS `image_url`,_junction.`story_id` FROM `story_sponsor_junction` AS _junction INNER JOIN `sponsor` ON (_junction.`sponsor_id` = `sponsor`.`id`) WHERE _junction.`story_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = 4
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    val _list: MutableList<SponsorEntity>? = map.get(_tmpKey)
                    if (_list != null) {
                        val _item_1: SponsorEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpName: String?
                        if (_stmt.isNull(1)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(1)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(2)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(2)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(3)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(3)
                        }
                        _item_1 = SponsorEntity(_tmpId, _tmpName, _tmpUrl, _tmpImageUrl)
                        // Every sponsor linked to the story is kept, unlike source, hero media and
                        // hero video, which hold one value per story.
                        _list.add(_item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Builds full stories for a map keyed by topic id. It reads story rows via
             * story_topic, seeds ten relation maps from those rows and lets the relation fetchers
             * fill them. It then rewinds and builds one StoryWithDetailsEntity per row into the
             * list for that row's topic.
             */
            fetchRelationshipstoryAscomValnedorSgChannel8newsContentDatabaseEntitiesStoryWithDetailsEntity(connection: SqlConnection,
            map: CompactMap<String, MutableList<StoryWithDetailsEntity>?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            if (map.size > 999) {
                recursiveFetchArrayMap(map, true) { _tmpMap ->
                    fetchRelationshipstoryAscomValnedorSgChannel8newsContentDatabaseEntitiesStoryWithDetailsEntity(connection, _tmpMap)
                }
                return
            }
            // The select lists 39 story columns at indexes 0 to 38, then _junction.topic_id at 39.
            // The fixed indexes used below, such as 25 for primary_topic and 26 for
            // primary_category, depend on this order.
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `story`.`id` AS `id`,`story`.`title` AS `title`,`story`.`type` AS `type`,`story`.`title_url` AS `title_url`,`story`.`absolute_url` AS `absolute_url`,`story`.`brief` AS `brief`,`story`.`release_date` AS `release_date`,`story`.`changed_date` AS `changed_date`,`story`.`category` AS `category`,`story`.`category_url` AS `category_url`,`story`.`topic_title` AS `topic_title`,`story`.`topic_url` AS `topic_url`,`story`.`tldr` AS `tldr`,`story`.`field_caption_export` AS `field_caption_export`,`story`.`cia_keywords` AS `cia_keywords`,`story`.`author_ids` AS `author_ids`,`story`.`content` AS `content`,`story`.`published_date` AS `published_date`,`story`.`last_updated_date` AS `last_updated_date`,`story`.`topic_id_list` AS `topic_id_list`,`story`.`category_id_list` AS `category_id_list`,`story`.`sponsor_data` AS `sponsor_data`,`story`.`screen_mode` AS `screen_mode`,`story`.`video_categories` AS `video_categories`,`story`.`program_categories` AS `program_categories`,`story`.`primary_topic` AS `primary_topic`,`story`.`primary_category` AS `primary_category`,`story`.`hero_gallery_count` AS `hero_gallery_count`,`story`.`hero_media_type` AS `hero_media_type`,`story`.`hero_media_duration` AS `hero_media_duration`,`story`.`large_ads` AS `large_ads`,`story`.`prg_ads` AS `prg_ads`,`story`.`no_ads` AS `no_ads`,`story`.`uuid` AS `uuid`,`story`.`tts_id` AS `tts_id`,`story`.`tts_title` AS `tts_title`,`story`.`flag` AS `flag`,`story`.`tts_duration` AS `tts_duration`,`story`.`fast` AS `fast`,_junction.`topic_id` FROM `story_topic` AS _junction INNER JOIN `story` ON (_junction.`story_id` = `story`.`id`) WHERE _junction.`topic_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                // 39 is the position of _junction.topic_id, which is the key of the caller's map.
                val _itemKeyIndex: Int = 39
                // Eight of the ten maps are keyed by story id (column 0). _relationCollectionMap_7
                // is keyed by primary_topic and _relationCollectionMap_8 by primary_category,
                // because those relations are found through the referenced topic or category id.
                val _relationCollectionMap: CompactMap<String, MutableList<CategoryEntity>?> =
                        CompactMap<String, MutableList<CategoryEntity>?>()
                val _relationCollectionMap_1: CompactMap<String, MutableList<TopicEntity>?> =
                        CompactMap<String, MutableList<TopicEntity>?>()
                val _relationCollectionMap_2: CompactMap<String, MutableList<AuthorEntity>?> =
                        CompactMap<String, MutableList<AuthorEntity>?>()
                val _relationCollectionMap_3: CompactMap<String, HeroMediaEntity?> =
                        CompactMap<String, HeroMediaEntity?>()
                val _relationCollectionMap_4: CompactMap<String, HeroVideoEntity?> =
                        CompactMap<String, HeroVideoEntity?>()
                val _relationCollectionMap_5: CompactMap<String, SourceEntity?> =
                        CompactMap<String, SourceEntity?>()
                val _relationCollectionMap_6: CompactMap<String, MutableList<SponsorEntity>?> =
                        CompactMap<String, MutableList<SponsorEntity>?>()
                val _relationCollectionMap_7: CompactMap<String, TopicEntity?> =
                        CompactMap<String, TopicEntity?>()
                val _relationCollectionMap_8: CompactMap<String, CategoryEntity?> =
                        CompactMap<String, CategoryEntity?>()
                val _relationCollectionMap_9: CompactMap<String, MutableList<HeroGalleryEntity>?> =
                        CompactMap<String, MutableList<HeroGalleryEntity>?>()
                // The first pass reads only key columns. No StoryEntity is built yet because the
                // relation maps must be complete first.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(0)
                    // List maps get an empty ArrayList once per story id. A story that belongs to
                    // two topics appears on two rows, and the guard keeps its first list instead
                    // of replacing it.
                    if (!_relationCollectionMap.containsKey(_tmpKey)) {
                        _relationCollectionMap.put(_tmpKey, ArrayList<CategoryEntity>())
                    }
                    val _tmpKey_1: String = _stmt.getText(0)
                    if (!_relationCollectionMap_1.containsKey(_tmpKey_1)) {
                        _relationCollectionMap_1.put(_tmpKey_1, ArrayList<TopicEntity>())
                    }
                    val _tmpKey_2: String = _stmt.getText(0)
                    if (!_relationCollectionMap_2.containsKey(_tmpKey_2)) {
                        _relationCollectionMap_2.put(_tmpKey_2, ArrayList<AuthorEntity>())
                    }
                    val _tmpKey_3: String = _stmt.getText(0)
                    // Single-value maps are seeded with null. A later row for the same story id
                    // only writes null again, which changes nothing before the fetch.
                    _relationCollectionMap_3.put(_tmpKey_3, null)
                    val _tmpKey_4: String = _stmt.getText(0)
                    _relationCollectionMap_4.put(_tmpKey_4, null)
                    val _tmpKey_5: String = _stmt.getText(0)
                    _relationCollectionMap_5.put(_tmpKey_5, null)
                    val _tmpKey_6: String = _stmt.getText(0)
                    if (!_relationCollectionMap_6.containsKey(_tmpKey_6)) {
                        _relationCollectionMap_6.put(_tmpKey_6, ArrayList<SponsorEntity>())
                    }
                    // primary_topic may be NULL. Only non-null ids become keys, so a story without
                    // a primary topic adds nothing to _relationCollectionMap_7.
                    val _tmpKey_7: String?
                    if (_stmt.isNull(25)) {
                        _tmpKey_7 = null
                    } else {
                        _tmpKey_7 = _stmt.getText(25)
                    }
                    if (_tmpKey_7 != null) {
                        _relationCollectionMap_7.put(_tmpKey_7, null)
                    }
                    val _tmpKey_8: String?
                    if (_stmt.isNull(26)) {
                        _tmpKey_8 = null
                    } else {
                        _tmpKey_8 = _stmt.getText(26)
                    }
                    if (_tmpKey_8 != null) {
                        _relationCollectionMap_8.put(_tmpKey_8, null)
                    }
                    val _tmpKey_9: String = _stmt.getText(0)
                    if (!_relationCollectionMap_9.containsKey(_tmpKey_9)) {
                        _relationCollectionMap_9.put(_tmpKey_9, ArrayList<HeroGalleryEntity>())
                    }
                }
                // Rewinds to the first story row and keeps the bound topic ids, so the second pass
                // can build entities once the relation maps are filled.
                _stmt.reset()
                // Each call prepares and closes its own statement on the same connection while
                // this story statement stays open between passes. The ten calls each fill only
                // their own map, so their order does not change the result.
                fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(connection, _relationCollectionMap)
                fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(connection, _relationCollectionMap_1)
                fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(connection, _relationCollectionMap_2)
                fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(connection, _relationCollectionMap_3)
                fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(connection, _relationCollectionMap_4)
                fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(connection, _relationCollectionMap_5)
                fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(connection, _relationCollectionMap_6)
                fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(connection, _relationCollectionMap_7)
                fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(connection, _relationCollectionMap_8)
                fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(connection, _relationCollectionMap_9)
                // The second pass goes over the same rows, this time building entities.
                while (_stmt.step()) {
                    val _tmpKey_10: String = _stmt.getText(_itemKeyIndex)
                    // _tmpKey_10 is the topic id at column 39. A row is added only to the list of
                    // a topic the caller asked for.
                    val _list: MutableList<StoryWithDetailsEntity>? = map.get(_tmpKey_10)
                    if (_list != null) {
                        val _item_1: StoryWithDetailsEntity
                        val _tmpEntity: StoryEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpTitle: String?
                        if (_stmt.isNull(1)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(1)
                        }
                        val _tmpType: String?
                        if (_stmt.isNull(2)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(2)
                        }
                        val _tmpTitleUrl: String?
                        if (_stmt.isNull(3)) {
                            _tmpTitleUrl = null
                        } else {
                            _tmpTitleUrl = _stmt.getText(3)
                        }
                        val _tmpAbsoluteUrl: String?
                        if (_stmt.isNull(4)) {
                            _tmpAbsoluteUrl = null
                        } else {
                            _tmpAbsoluteUrl = _stmt.getText(4)
                        }
                        val _tmpBrief: String?
                        if (_stmt.isNull(5)) {
                            _tmpBrief = null
                        } else {
                            _tmpBrief = _stmt.getText(5)
                        }
                        val _tmpReleaseDate: String?
                        if (_stmt.isNull(6)) {
                            _tmpReleaseDate = null
                        } else {
                            _tmpReleaseDate = _stmt.getText(6)
                        }
                        val _tmpChangedDate: String?
                        if (_stmt.isNull(7)) {
                            _tmpChangedDate = null
                        } else {
                            _tmpChangedDate = _stmt.getText(7)
                        }
                        val _tmpCategory: String?
                        if (_stmt.isNull(8)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _stmt.getText(8)
                        }
                        val _tmpCategoryUrl: String?
                        if (_stmt.isNull(9)) {
                            _tmpCategoryUrl = null
                        } else {
                            _tmpCategoryUrl = _stmt.getText(9)
                        }
                        val _tmpTopicTitle: String?
                        if (_stmt.isNull(10)) {
                            _tmpTopicTitle = null
                        } else {
                            _tmpTopicTitle = _stmt.getText(10)
                        }
                        val _tmpTopicUrl: String?
                        if (_stmt.isNull(11)) {
                            _tmpTopicUrl = null
                        } else {
                            _tmpTopicUrl = _stmt.getText(11)
                        }
                        val _tmpTldr: String?
                        if (_stmt.isNull(12)) {
                            _tmpTldr = null
                        } else {
                            _tmpTldr = _stmt.getText(12)
                        }
                        val _tmpFieldCaptionExport: String?
                        if (_stmt.isNull(13)) {
                            _tmpFieldCaptionExport = null
                        } else {
                            _tmpFieldCaptionExport = _stmt.getText(13)
                        }
                        val _tmpCiaKeywords: String?
                        if (_stmt.isNull(14)) {
                            _tmpCiaKeywords = null
                        } else {
                            _tmpCiaKeywords = _stmt.getText(14)
                        }
                        val _tmpAuthorIds: List<String>?
                        val _tmpRaw: String?
                        if (_stmt.isNull(15)) {
                            _tmpRaw = null
                        } else {
                            _tmpRaw = _stmt.getText(15)
                        }
                        // author_ids holds the ids as converted text. The AuthorEntity objects
                        // themselves come from the author map, not from this list.
                        _tmpAuthorIds = AppDBConverter.toStringList(_tmpRaw)
                        val _tmpContent: String?
                        if (_stmt.isNull(16)) {
                            _tmpContent = null
                        } else {
                            _tmpContent = _stmt.getText(16)
                        }
                        val _tmpPublishedDate: Instant?
                        val _tmp: Long?
                        if (_stmt.isNull(17)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(17)
                        }
                        // Dates are stored as integers and turned into Instant by
                        // AppDBConverter.toInstant. A NULL column passes null to the converter.
                        _tmpPublishedDate = AppDBConverter.toInstant(_tmp)
                        val _tmpLastUpdatedDate: Instant?
                        val _tmp_1: Long?
                        if (_stmt.isNull(18)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(18)
                        }
                        _tmpLastUpdatedDate = AppDBConverter.toInstant(_tmp_1)
                        val _tmpTopicIdList: List<String>?
                        val _tmpRaw_1: String?
                        if (_stmt.isNull(19)) {
                            _tmpRaw_1 = null
                        } else {
                            _tmpRaw_1 = _stmt.getText(19)
                        }
                        _tmpTopicIdList = AppDBConverter.toStringList(_tmpRaw_1)
                        val _tmpCategoryIdList: List<String>?
                        val _tmpRaw_2: String?
                        if (_stmt.isNull(20)) {
                            _tmpRaw_2 = null
                        } else {
                            _tmpRaw_2 = _stmt.getText(20)
                        }
                        _tmpCategoryIdList = AppDBConverter.toStringList(_tmpRaw_2)
                        val _tmpSponsorData: String?
                        if (_stmt.isNull(21)) {
                            _tmpSponsorData = null
                        } else {
                            _tmpSponsorData = _stmt.getText(21)
                        }
                        val _tmpScreenMode: String?
                        if (_stmt.isNull(22)) {
                            _tmpScreenMode = null
                        } else {
                            _tmpScreenMode = _stmt.getText(22)
                        }
                        val _tmpVideoCategories: List<String>?
                        val _tmpRaw_3: String?
                        if (_stmt.isNull(23)) {
                            _tmpRaw_3 = null
                        } else {
                            _tmpRaw_3 = _stmt.getText(23)
                        }
                        _tmpVideoCategories = AppDBConverter.toStringList(_tmpRaw_3)
                        val _tmpProgramCategories: List<String>?
                        val _tmpRaw_4: String?
                        if (_stmt.isNull(24)) {
                            _tmpRaw_4 = null
                        } else {
                            _tmpRaw_4 = _stmt.getText(24)
                        }
                        _tmpProgramCategories = AppDBConverter.toStringList(_tmpRaw_4)
                        val _tmpPrimaryTopic: String?
                        if (_stmt.isNull(25)) {
                            _tmpPrimaryTopic = null
                        } else {
                            _tmpPrimaryTopic = _stmt.getText(25)
                        }
                        val _tmpPrimaryCategory: String?
                        if (_stmt.isNull(26)) {
                            _tmpPrimaryCategory = null
                        } else {
                            _tmpPrimaryCategory = _stmt.getText(26)
                        }
                        val _tmpHeroGalleryCount: Int?
                        val _tmp_2: Long?
                        if (_stmt.isNull(27)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(27)
                        }
                        // hero_gallery_count keeps null distinct from 0: NULL gives null, while a
                        // stored 0 gives 0.
                        if (_tmp_2 == null) {
                            _tmpHeroGalleryCount = null
                        } else {
                            _tmpHeroGalleryCount = _tmp_2.toInt()
                        }
                        val _tmpHeroMediaType: String?
                        if (_stmt.isNull(28)) {
                            _tmpHeroMediaType = null
                        } else {
                            _tmpHeroMediaType = _stmt.getText(28)
                        }
                        val _tmpHeroMediaDuration: String?
                        if (_stmt.isNull(29)) {
                            _tmpHeroMediaDuration = null
                        } else {
                            _tmpHeroMediaDuration = _stmt.getText(29)
                        }
                        val _tmpLargeAds: Boolean?
                        val _tmp_3: Int?
                        if (_stmt.isNull(30)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getLong(30).toInt()
                        }
                        val _tmp_4: Int? = _tmp_3
                        // SQLite has no Boolean type, so large_ads is stored as an integer: NULL
                        // gives null, 0 gives false, and any other value, such as 1 or 2, gives
                        // true. prg_ads below follows the same rule.
                        _tmpLargeAds = if (_tmp_4 == null) null else _tmp_4 != 0
                        val _tmpPrgAds: Boolean?
                        val _tmp_5: Int?
                        if (_stmt.isNull(31)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getLong(31).toInt()
                        }
                        val _tmp_6: Int? = _tmp_5
                        _tmpPrgAds = if (_tmp_6 == null) null else _tmp_6 != 0
                        // no_ads is read as text, unlike large_ads and prg_ads, so no Boolean
                        // conversion applies.
                        val _tmpNoAds: String?
                        if (_stmt.isNull(32)) {
                            _tmpNoAds = null
                        } else {
                            _tmpNoAds = _stmt.getText(32)
                        }
                        val _tmpUuid: String?
                        if (_stmt.isNull(33)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _stmt.getText(33)
                        }
                        val _tmpTtsId: String?
                        if (_stmt.isNull(34)) {
                            _tmpTtsId = null
                        } else {
                            _tmpTtsId = _stmt.getText(34)
                        }
                        val _tmpTtsTitle: String?
                        if (_stmt.isNull(35)) {
                            _tmpTtsTitle = null
                        } else {
                            _tmpTtsTitle = _stmt.getText(35)
                        }
                        val _tmpFlag: String?
                        if (_stmt.isNull(36)) {
                            _tmpFlag = null
                        } else {
                            _tmpFlag = _stmt.getText(36)
                        }
                        val _tmpTtsDuration: String?
                        if (_stmt.isNull(37)) {
                            _tmpTtsDuration = null
                        } else {
                            _tmpTtsDuration = _stmt.getText(37)
                        }
                        val _tmpFast: String?
                        if (_stmt.isNull(38)) {
                            _tmpFast = null
                        } else {
                            _tmpFast = _stmt.getText(38)
                        }
                        // Arguments follow StoryEntity's parameter order, which matches select
                        // positions 0 to 38. A new column has to be added to the select, to this
                        // call, and to every index after it.
                        _tmpEntity = StoryEntity(_tmpId, _tmpTitle, _tmpType, _tmpTitleUrl,
                                _tmpAbsoluteUrl, _tmpBrief, _tmpReleaseDate, _tmpChangedDate,
                                _tmpCategory, _tmpCategoryUrl, _tmpTopicTitle, _tmpTopicUrl,
                                _tmpTldr, _tmpFieldCaptionExport, _tmpCiaKeywords, _tmpAuthorIds,
                                _tmpContent, _tmpPublishedDate, _tmpLastUpdatedDate, _tmpTopicIdList,
                                _tmpCategoryIdList, _tmpSponsorData, _tmpScreenMode, _tmpVideoCategories,
                                _tmpProgramCategories, _tmpPrimaryTopic, _tmpPrimaryCategory,
                                _tmpHeroGalleryCount, _tmpHeroMediaType, _tmpHeroMediaDuration,
                                _tmpLargeAds, _tmpPrgAds, _tmpNoAds, _tmpUuid, _tmpTtsId,
                                _tmpTtsTitle, _tmpFlag, _tmpTtsDuration, _tmpFast)
                        // getValue with !! relies on the first pass, which added every story id of
                        // these rows to the list maps. Two rows for the same story, one per topic,
                        // receive the same list objects, so their StoryWithDetailsEntity values
                        // share categories, topics, authors, sponsors and galleries.
                        val _tmpCategories: MutableList<CategoryEntity> = _relationCollectionMap.getValue(_stmt.getText(0))!!
                        val _tmpTopics: MutableList<TopicEntity> = _relationCollectionMap_1.getValue(_stmt.getText(0))!!
                        val _tmpAuthors: MutableList<AuthorEntity> = _relationCollectionMap_2.getValue(_stmt.getText(0))!!
                        // Single relations use get, which returns null both when the story had no
                        // junction row and when the fetcher found nothing.
                        val _tmpHeroMedia: HeroMediaEntity? = _relationCollectionMap_3.get(_stmt.getText(0))
                        val _tmpHeroVideo: HeroVideoEntity? = _relationCollectionMap_4.get(_stmt.getText(0))
                        val _tmpSource: SourceEntity? = _relationCollectionMap_5.get(_stmt.getText(0))
                        val _tmpSponsors: MutableList<SponsorEntity> = _relationCollectionMap_6.getValue(_stmt.getText(0))!!
                        val _tmpKey_11: String?
                        if (_stmt.isNull(25)) {
                            _tmpKey_11 = null
                        } else {
                            _tmpKey_11 = _stmt.getText(25)
                        }
                        val _tmpPrimaryTopicEntity: TopicEntity?
                        if (_tmpKey_11 != null) {
                            _tmpPrimaryTopicEntity = _relationCollectionMap_7.get(_tmpKey_11)
                        } else {
                            _tmpPrimaryTopicEntity = null
                        }
                        val _tmpKey_12: String?
                        if (_stmt.isNull(26)) {
                            _tmpKey_12 = null
                        } else {
                            _tmpKey_12 = _stmt.getText(26)
                        }
                        val _tmpPrimaryCategoryEntity: CategoryEntity?
                        if (_tmpKey_12 != null) {
                            _tmpPrimaryCategoryEntity = _relationCollectionMap_8.get(_tmpKey_12)
                        } else {
                            _tmpPrimaryCategoryEntity = null
                        }
                        val _tmpHeroGalleries: MutableList<HeroGalleryEntity> = _relationCollectionMap_9.getValue(_stmt.getText(0))!!
                        _item_1 = StoryWithDetailsEntity(_tmpEntity, _tmpCategories, _tmpTopics,
                                _tmpAuthors, _tmpHeroMedia, _tmpHeroVideo, _tmpSource,
                                _tmpSponsors, _tmpPrimaryTopicEntity, _tmpPrimaryCategoryEntity,
                                _tmpHeroGalleries)
                        // The story is appended to its topic's list. With no ORDER BY, stories
                        // follow the order SQLite returns from the join.
                        _list.add(_item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Fills the per-story topic lists, keyed by story id through story_topic. It uses the
             * same junction as the story fetcher but in the opposite direction: it filters on
             * story_id and returns topics.
             */
            fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(connection: SqlConnection,
            map: CompactMap<String, MutableList<TopicEntity>?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            if (map.size > 999) {
                recursiveFetchArrayMap(map, true) { _tmpMap ->
                    fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(connection, _tmpMap)
                }
                return
            }
            // Selects the nine topic columns in table order, plus _junction.story_id at index 9.
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`story_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`story_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = 9
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    val _list: MutableList<TopicEntity>? = map.get(_tmpKey)
                    if (_list != null) {
                        val _item_1: TopicEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpUuid: String?
                        if (_stmt.isNull(1)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _stmt.getText(1)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(2)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(2)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(3)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(3)
                        }
                        val _tmpNameEnglish: String?
                        if (_stmt.isNull(4)) {
                            _tmpNameEnglish = null
                        } else {
                            _tmpNameEnglish = _stmt.getText(4)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(5)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(5)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(6)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(6)
                        }
                        val _tmpStoryIdList: List<String>?
                        val _tmp: String?
                        if (_stmt.isNull(7)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(7)
                        }
                        _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                        val _tmpDataTheme: String?
                        if (_stmt.isNull(8)) {
                            _tmpDataTheme = null
                        } else {
                            _tmpDataTheme = _stmt.getText(8)
                        }
                        _item_1 = TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
                                _tmpImageUrl, _tmpDescription, _tmpStoryIdList, _tmpDataTheme)
                        // The TopicEntity objects built here are new objects, separate from the
                        // one getTopic builds for the requested topic, even when the ids match.
                        _list.add(_item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    private
            fun
            /**
             * Fills primary topics keyed by topic id. Because of the join through story_topic, a
             * topic with no story_topic row is not found and its key keeps the seeded null.
             */
            fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(connection: SqlConnection,
            map: CompactMap<String, TopicEntity?>) {
        try {
            val __mapKeySet: Set<String> = map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            if (map.size > 999) {
                recursiveFetchArrayMap(map, false) { _tmpMap ->
                    fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(connection, _tmpMap)
                }
                return
            }
            val _stmt: SqlStatement = prepareInQuery(StringBuilder("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`topic_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`topic_id` IN ("), __mapKeySet.size, ")", connection)
            var _argIndex: Int = 1
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = 9
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                    if (map.containsKey(_tmpKey)) {
                        val _item_1: TopicEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpUuid: String?
                        if (_stmt.isNull(1)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _stmt.getText(1)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(2)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(2)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(3)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(3)
                        }
                        val _tmpNameEnglish: String?
                        if (_stmt.isNull(4)) {
                            _tmpNameEnglish = null
                        } else {
                            _tmpNameEnglish = _stmt.getText(4)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(5)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(5)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(6)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(6)
                        }
                        val _tmpStoryIdList: List<String>?
                        val _tmp: String?
                        if (_stmt.isNull(7)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(7)
                        }
                        _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                        val _tmpDataTheme: String?
                        if (_stmt.isNull(8)) {
                            _tmpDataTheme = null
                        } else {
                            _tmpDataTheme = _stmt.getText(8)
                        }
                        _item_1 = TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
                                _tmpImageUrl, _tmpDescription, _tmpStoryIdList, _tmpDataTheme)
                        // A topic linked to five stories yields five rows with the same key. Each
                        // put writes an equal TopicEntity, so the map ends with one entry for it.
                        map.put(_tmpKey, _item_1)
                    }
                }
            } finally {
                _stmt.close()
            }

        } catch(err: Throwable)  {
            throw err
        }
    }

    public companion object {
        /**
         * Returns an empty list, so no type converters have to be supplied to the database from
         * outside; the conversions above call AppDBConverter directly.
         */
        public fun getRequiredConverters(): List<TypeRef<*>> = emptyList()
    }
}
