/*
 * Implements AuthorDao on Room's connection API: writes pass through four adapter objects inside
 * suspending write transactions, and the single-author reads map one row of the author table into
 * AuthorEntity. getStoriesByAuthorId assembles an author with its linked stories, and each story
 * carries its related rows. The relation loading works in layers: a query collects keys into an
 * ArrayMap, the statement is reset, a fetchRelationship method fills the map's values with one IN
 * query per key set, and the statement is stepped again to build objects from those maps. Key sets
 * above 999 are split into chunks that re-enter the same method. The Flow-returning reads run
 * again when any table they list changes.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import kotlin.reflect.KClass
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.RoomDatabase
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.AuthorWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralAuthorEntity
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
import kotlinx.coroutines.flow.Flow as Flow2
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex

/**
 * Every read and write in this class runs against this RoomDatabase; the adapter fields below hold
 * no connection of their own and are handed one for each call.
 */
class AuthorDao_Impl(
    private val __db: RoomDatabase,
) : AuthorDao {
    /**
     * Writes full AuthorEntity rows, story_id_list included, with INSERT OR IGNORE; both the
     * vararg and the list insert overloads use this one instance.
     */
    private val __insertAdapterOfAuthorEntity: EntityInsertAdapter<AuthorEntity> = AuthorEntityInsertAdapter()

    /**
     * Writes GeneralAuthorEntity values into the same author table, but its column list leaves out
     * story_id_list.
     */
    private val __insertAdapterOfGeneralAuthorEntityAsAuthorEntity: EntityInsertAdapter<GeneralAuthorEntity> =
        GeneralAuthorInsertAdapter()

    /**
     * Used by both AuthorEntity update overloads; it rewrites all nine columns of the row matched
     * by id and, under OR IGNORE, skips a row whose update would break a constraint.
     */
    private val __updateAdapterOfAuthorEntity: StatementExecutor<AuthorEntity> = AuthorEntityUpdateAdapter()

    /**
     * Updates author rows from a GeneralAuthorEntity without touching story_id_list, so a story
     * list stored by a full AuthorEntity write survives; it uses OR ABORT, so a conflict raises an
     * error instead of being skipped.
     */
    private val __updateAdapterOfGeneralAuthorEntityAsAuthorEntity: StatementExecutor<GeneralAuthorEntity> =
        GeneralAuthorUpdateAdapter()

    /**
     * Runs as a write (read-only false) inside a transaction (true); the return type is Unit, so
     * the caller is not told whether INSERT OR IGNORE skipped the row.
     */
    override suspend fun insert(generalAuthorEntity: GeneralAuthorEntity): Unit = performSuspending(__db, false, true, { _connection -> __insertAdapterOfGeneralAuthorEntityAsAuthorEntity.insert(_connection, generalAuthorEntity) })

    /**
     * handleMultiple yields a changed-row count, but this overload returns Unit and the count is
     * dropped; all items run inside one transaction, so an exception part way through undoes the
     * items already applied.
     */
    override suspend fun update(vararg item: AuthorEntity): Unit = performSuspending(__db, false, true, { _connection -> __updateAdapterOfAuthorEntity.handleMultiple(_connection, item) })

    /**
     * Returns the row ids that insertAndReturnIdsList reports for the given items, one entry per
     * item, all written within a single write transaction.
     */
    override suspend fun insert(vararg item: AuthorEntity): List<Long> = performSuspending(__db, false, true, { _connection -> __insertAdapterOfAuthorEntity.insertAndReturnIdsList(_connection, item) })

    /**
     * Same path as the vararg overload, taking a List instead of an array; the ids come back in
     * the list's order.
     */
    override suspend fun insert(items: List<AuthorEntity>): List<Long> = performSuspending(__db, false, true, { _connection -> __insertAdapterOfAuthorEntity.insertAndReturnIdsList(_connection, items) })

    /**
     * List form of the AuthorEntity update; like the vararg form it applies every item in one
     * transaction and discards the changed-row count.
     */
    override suspend fun update(items: List<AuthorEntity>): Unit = performSuspending(__db, false, true, { _connection -> __updateAdapterOfAuthorEntity.handleMultiple(_connection, items) })

    /**
     * Returns the count from handle, which is the number of rows the single UPDATE changed; it is
     * 0 when no author row has this entity's id.
     */
    override suspend fun update(generalAuthorEntity: GeneralAuthorEntity): Int = performSuspending(__db, false, true, { _connection -> __updateAdapterOfGeneralAuthorEntityAsAuthorEntity.handle(_connection, generalAuthorEntity) })

    /**
     * Emits the first author whose id matches the argument through LIKE, or null when none
     * matches, and queries again whenever the author table changes. Because the comparison is
     * LIKE, ASCII letters match regardless of case, and a % or _ in the argument acts as a
     * wildcard.
     */
    override fun getAuthorById(id: String): Flow2<AuthorEntity?> {
        val _sql: String = "SELECT * FROM author WHERE id LIKE ?"
        // The block runs outside a transaction (false), and the flow watches only the author
        // table, because nothing else is read.
        val result = createFlow(__db, false, arrayOf("author"), { _connection ->
            val _stmt: SqliteStatement = _connection.prepare(_sql)
            try {
                // Binds the sole placeholder; bind positions start at 1, while the column reads
                // below start at 0.
                _stmt.bindText(1, id)
                // Columns are looked up by name, because SELECT * returns them in the table's own
                // column order, which this query does not fix.
                val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                val _columnIndexOfUuid: Int = getColumnIndex(_stmt, "uuid")
                val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
                val _columnIndexOfImage: Int = getColumnIndex(_stmt, "image")
                val _columnIndexOfSummary: Int = getColumnIndex(_stmt, "summary")
                val _columnIndexOfChineseName: Int = getColumnIndex(_stmt, "chinese_name")
                val _columnIndexOfEnglishName: Int = getColumnIndex(_stmt, "english_name")
                val _columnIndexOfStoryIdList: Int = getColumnIndex(_stmt, "story_id_list")
                val _columnIndexOfLink: Int = getColumnIndex(_stmt, "link")
                // Only the first row is read; when several authors match, the rest are ignored,
                // and which one comes first is not set by the SQL, which has no ORDER BY.
                val _result: AuthorEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    // id and uuid are read without an isNull check, since AuthorEntity takes both
                    // as non-null strings.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    // Each nullable column is tested with isNull first, so SQL NULL becomes a
                    // Kotlin null instead of being read as text.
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
                    // story_id_list is stored as one text value and turned back into a list by
                    // AppDBConverter.toStringList; a NULL column passes null to that converter.
                    val _tmpStoryIdList: List<String>?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfStoryIdList)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfStoryIdList)
                    }
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    // Arguments follow the AuthorEntity constructor order, which here matches the
                    // order of the nine columns.
                    _result = AuthorEntity(_tmpId, _tmpUuid, _tmpType, _tmpImage, _tmpSummary, _tmpChineseName, _tmpEnglishName, _tmpStoryIdList, _tmpLink)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when a read or a
                // conversion throws.
                _stmt.close()
            }
        })
        // Nothing is queried here; the block runs when the flow is collected and again after each
        // change to author.
        return result
    }

    /**
     * Same mapping as getAuthorById, but it filters on uuid. The same LIKE matching applies: ASCII
     * letters match regardless of case, % and _ act as wildcards, and only the first matching row
     * is returned.
     */
    override fun getAuthorByUUId(uuid: String): Flow2<AuthorEntity?> {
        val _sql: String = "SELECT * FROM author WHERE uuid LIKE ?"
        // Runs without a transaction and observes only author, since this single query is the
        // block's whole work.
        val result = createFlow(__db, false, arrayOf("author"), { _connection ->
            val _stmt: SqliteStatement = _connection.prepare(_sql)
            try {
                // The uuid argument fills placeholder 1 of the LIKE filter.
                _stmt.bindText(1, uuid)
                val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                val _columnIndexOfUuid: Int = getColumnIndex(_stmt, "uuid")
                val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
                val _columnIndexOfImage: Int = getColumnIndex(_stmt, "image")
                val _columnIndexOfSummary: Int = getColumnIndex(_stmt, "summary")
                val _columnIndexOfChineseName: Int = getColumnIndex(_stmt, "chinese_name")
                val _columnIndexOfEnglishName: Int = getColumnIndex(_stmt, "english_name")
                val _columnIndexOfStoryIdList: Int = getColumnIndex(_stmt, "story_id_list")
                val _columnIndexOfLink: Int = getColumnIndex(_stmt, "link")
                // Stays null when step() finds no row, and the flow emits that null as a value
                // rather than completing.
                val _result: AuthorEntity?
                if (_stmt.step()) {
                    val _tmpId: String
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
                    // Same conversion as in getAuthorById, so both lookups produce identical
                    // AuthorEntity values for the same row.
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    _result = AuthorEntity(_tmpId, _tmpUuid, _tmpType, _tmpImage, _tmpSummary, _tmpChineseName, _tmpEnglishName, _tmpStoryIdList, _tmpLink)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closed in finally so that a failed conversion inside the block still releases
                // the statement.
                _stmt.close()
            }
        })
        return result
    }

    /**
     * One-shot, non-Flow form of the id lookup: it queries once on the calling thread and returns
     * the first LIKE match or null, with no observation of later changes.
     */
    override fun getAuthorEntityById(id: String): AuthorEntity? {
        val _sql: String = "SELECT * FROM author WHERE id LIKE ?"
        // performBlocking is called read-only (true) and outside a transaction (false); the
        // calling thread waits until the query and the mapping finish.
        return performBlocking(__db, true, false, { _connection ->
            val _stmt: SqliteStatement = _connection.prepare(_sql)
            try {
                // The id goes to placeholder 1; LIKE matching rules are the same as in the
                // Flow-returning lookup.
                _stmt.bindText(1, id)
                val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                val _columnIndexOfUuid: Int = getColumnIndex(_stmt, "uuid")
                val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
                val _columnIndexOfImage: Int = getColumnIndex(_stmt, "image")
                val _columnIndexOfSummary: Int = getColumnIndex(_stmt, "summary")
                val _columnIndexOfChineseName: Int = getColumnIndex(_stmt, "chinese_name")
                val _columnIndexOfEnglishName: Int = getColumnIndex(_stmt, "english_name")
                val _columnIndexOfStoryIdList: Int = getColumnIndex(_stmt, "story_id_list")
                val _columnIndexOfLink: Int = getColumnIndex(_stmt, "link")
                // Null when no row matches; when several rows match, only the first is mapped.
                val _result: AuthorEntity?
                if (_stmt.step()) {
                    val _tmpId: String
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
                    // story_id_list conversion is shared with the other two lookups, so all three
                    // read the list column the same way.
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    _result = AuthorEntity(_tmpId, _tmpUuid, _tmpType, _tmpImage, _tmpSummary, _tmpChineseName, _tmpEnglishName, _tmpStoryIdList, _tmpLink)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Released in finally even if AuthorEntity construction throws.
                _stmt.close()
            }
        })
    }

    /**
     * Emits the author matched by LIKE on id, together with every story linked to that author
     * through story_author; each story carries its categories, topics, authors, media, video,
     * source, sponsors, primary topic, primary category and gallery. Emits null when no author
     * matches.
     */
    override
    fun getStoriesByAuthorId(authorId: String): Flow2<AuthorWithDetailsEntity?> {
        val _sql: String = "SELECT * FROM author\n        WHERE id LIKE ?"
        // The block runs inside a transaction (true), so the author query and all nested relation
        // queries read one consistent database state; the array lists every table those queries
        // touch, so a change to any junction or related table re-emits.
        val result = createFlow(
            __db,
            true,
            arrayOf("story_category", "category", "story_topic", "topic", "story_author", "author", "story_hero_media_junction", "hero_media", "story_hero_video_junction", "hero_video", "story_source_junction", "source", "story_sponsor_junction", "sponsor", "story_hero_gallery_junction", "hero_gallery", "story"),
            { _connection ->
                val _stmt: SqliteStatement = _connection.prepare(_sql)
                try {
                    _stmt.bindText(1, authorId)
                    // Column indexes are resolved once, before the first pass; the same indexes
                    // serve both passes over this statement.
                    val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                    val _columnIndexOfUuid: Int = getColumnIndex(_stmt, "uuid")
                    val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
                    val _columnIndexOfImage: Int = getColumnIndex(_stmt, "image")
                    val _columnIndexOfSummary: Int = getColumnIndex(_stmt, "summary")
                    val _columnIndexOfChineseName: Int = getColumnIndex(_stmt, "chinese_name")
                    val _columnIndexOfEnglishName: Int = getColumnIndex(_stmt, "english_name")
                    val _columnIndexOfStoryIdList: Int = getColumnIndex(_stmt, "story_id_list")
                    val _columnIndexOfLink: Int = getColumnIndex(_stmt, "link")
                    // Keyed by author id; each value is the list the story fetch appends to, so
                    // every key must be present before that fetch runs.
                    val _collectionStories: ArrayMap<String, MutableList<StoryWithDetailsEntity>> = ArrayMap<String, MutableList<StoryWithDetailsEntity>>()
                    // First pass: walks all matching author rows only to register their ids; the
                    // containsKey guard keeps a single list when an id repeats.
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionStories.containsKey(_tmpKey)) {
                            _collectionStories[_tmpKey] = ArrayList<StoryWithDetailsEntity>()
                        }
                    }
                    // reset rewinds to before the first row but keeps the bound authorId, so
                    // stepping again below reads the same result set.
                    _stmt.reset()
                    // Runs before the author row is built, so the lists in the map are complete
                    // when they are taken below; when no author matched, the map is empty and the
                    // fetch returns without querying.
                    fetchRelationshipStoryWithDetails(_connection, _collectionStories)
                    // For example, authorId a1 matching one author row gives the map {a1: []}; the
                    // fetch appends each story whose story_author row names a1, and the result
                    // pairs that author with the filled list.
                    val _result: AuthorWithDetailsEntity?
                    if (_stmt.step()) {
                        val _tmpAuthor: AuthorEntity
                        val _tmpId: String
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
                        _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                        val _tmpLink: String?
                        if (_stmt.isNull(_columnIndexOfLink)) {
                            _tmpLink = null
                        } else {
                            _tmpLink = _stmt.getText(_columnIndexOfLink)
                        }
                        _tmpAuthor = AuthorEntity(_tmpId, _tmpUuid, _tmpType, _tmpImage, _tmpSummary, _tmpChineseName, _tmpEnglishName, _tmpStoryIdList, _tmpLink)
                        // getValue finds the key here, because the first pass put every id this
                        // statement returns into the map.
                        val _tmpStoriesCollection: MutableList<StoryWithDetailsEntity> =
                            _collectionStories.getValue(_stmt.getText(_columnIndexOfId))
                        // The list taken from the map is handed over as is, so the entity holds
                        // the very list the story fetch filled.
                        _result = AuthorWithDetailsEntity(_tmpAuthor, _tmpStoriesCollection)
                    } else {
                        _result = null
                    }
                    // This value is what the flow emits for this run of the query.
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
        return result
    }

    /**
     * List-valued fetch keyed by story id. It appends to each story's list every author joined to
     * that story through story_author; keys with no junction row keep their empty list. It is
     * called from the story fetch to fill the authors of each story.
     */
    private fun fetchRelationshipAuthor(_connection: SqlConnection, _map: ArrayMap<String, MutableList<AuthorEntity>>) {
        // The map's key set supplies the bound values, and its iteration order decides which
        // placeholder receives which story id.
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        // An empty map needs no query, so the method returns before preparing any statement.
        if (_keyArray.isEmpty()) return
        // Too many keys for a single query: fetch in chunks
        if (_map.size > 999) {
            // Each chunk holds at most 999 keys and re-enters this method, which then takes the
            // normal path below; with 2500 keys, for example, the chunks are 999, 999 and 502.
            recursiveFetchArrayMap(_map, true, { _tmpMap -> fetchRelationshipAuthor(_connection, _tmpMap) })
            return
        }
        // The nine author columns come first, at indexes 0 to 8, and the junction's story_id comes
        // last, at 9; the read loop uses index 9 as the map key.
        val _stmtSql = StringBuilder("SELECT `author`.`id` AS `id`,`author`.`uuid` AS `uuid`,`author`.`type` AS `type`,`author`.`image` AS `image`,`author`.`summary` AS `summary`,`author`.`chinese_name` AS `chinese_name`,`author`.`english_name` AS `english_name`,`author`.`story_id_list` AS `story_id_list`,`author`.`link` AS `link`,_junction.`story_id` FROM `story_author` AS _junction INNER JOIN `author` ON (_junction.`author_id` = `author`.`id`) WHERE _junction.`story_id` IN (")
        // The returned statement must hold one placeholder per key, because the loop below binds
        // positions 1 through the key count.
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        // Bind positions start at 1 and advance by one for each key, in key-set order.
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                // Column 9 is the story id from story_author, which tells which story's list this
                // author row belongs to.
                val _tmpKey: String = _statement.getText(9)
                // The null check skips a row whose story id is not a key in the map; a story
                // linked to two authors yields two rows, and both are appended.
                val _tmpRelation: MutableList<AuthorEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: AuthorEntity
                    val _tmpId: String
                    // Unlike the single-author reads, columns here are read by fixed index, so the
                    // SELECT list and these indexes must change together.
                    _tmpId = _statement.getText(0)
                    val _tmpUuid: String
                    _tmpUuid = _statement.getText(1)
                    val _tmpType: String?
                    if (_statement.isNull(2)) {
                        _tmpType = null
                    } else {
                        _tmpType = _statement.getText(2)
                    }
                    val _tmpImage: String?
                    if (_statement.isNull(3)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _statement.getText(3)
                    }
                    val _tmpSummary: String?
                    if (_statement.isNull(4)) {
                        _tmpSummary = null
                    } else {
                        _tmpSummary = _statement.getText(4)
                    }
                    val _tmpChineseName: String?
                    if (_statement.isNull(5)) {
                        _tmpChineseName = null
                    } else {
                        _tmpChineseName = _statement.getText(5)
                    }
                    val _tmpEnglishName: String?
                    if (_statement.isNull(6)) {
                        _tmpEnglishName = null
                    } else {
                        _tmpEnglishName = _statement.getText(6)
                    }
                    val _tmpStoryIdList: List<String>?
                    val _tmp: String?
                    if (_statement.isNull(7)) {
                        _tmp = null
                    } else {
                        _tmp = _statement.getText(7)
                    }
                    // Same converter as the direct author reads, so nested authors carry the same
                    // story_id_list values as authors loaded on their own.
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    val _tmpLink: String?
                    if (_statement.isNull(8)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _statement.getText(8)
                    }
                    _item_1 = AuthorEntity(_tmpId, _tmpUuid, _tmpType, _tmpImage, _tmpSummary, _tmpChineseName, _tmpEnglishName, _tmpStoryIdList, _tmpLink)
                    // An author linked to several stories in the set is built once for each story,
                    // as separate objects in separate lists.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closed in finally; the bindings above run before the try, outside its protection.
            _statement.close()
        }
    }

    /**
     * Single-valued fetch keyed by story id. It replaces each story's null placeholder with the
     * source joined through story_source_junction; a story with no junction row keeps null.
     */
    private fun fetchRelationshipSource(_connection: SqlConnection, _map: ArrayMap<String, SourceEntity?>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        // The flag passed to `recursiveFetchArrayMap` is false here and in every single-valued fetch, and
        // true in every list-valued one.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false, { _tmpMap -> fetchRelationshipSource(_connection, _tmpMap) })
            return
        }
        // Three source columns sit at indexes 0 to 2, and the junction story_id sits at 3, where
        // the read loop takes the key.
        val _stmtSql = StringBuilder("SELECT `source`.`id` AS `id`,`source`.`name` AS `name`,`source`.`link` AS `link`,_junction.`story_id` FROM `story_source_junction` AS _junction INNER JOIN `source` ON (_junction.`source_id` = `source`.`id`) WHERE _junction.`story_id` IN (")
        // One placeholder is needed per story id, because positions 1 through the key count are
        // bound below.
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                val _tmpKey: String = _statement.getText(3)
                // Uses containsKey rather than a null test, because the values start as null
                // placeholders and a null from get would not tell a missing key apart.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpRelation: SourceEntity
                    val _item_1: String
                    _item_1 = _statement.getText(0)
                    val _tmpName: String?
                    if (_statement.isNull(1)) {
                        _tmpName = null
                    } else {
                        _tmpName = _statement.getText(1)
                    }
                    val _tmpLink: String?
                    if (_statement.isNull(2)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _statement.getText(2)
                    }
                    // The source's id is read without a null check, since SourceEntity takes it as
                    // non-null.
                    _tmpRelation = SourceEntity(_item_1, _tmpName, _tmpLink)
                    // When a story has several source rows, each one overwrites the previous
                    // value, so the last row returned is kept.
                    _map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            // Released in finally, like every statement in the fetch methods.
            _statement.close()
        }
    }

    /**
     * List-valued fetch keyed by author id. It fills each author's list with full
     * StoryWithDetailsEntity objects by reading the story rows twice: once to gather the keys for
     * ten nested fetches, and once to build the objects from their results.
     */
    private fun fetchRelationshipStoryWithDetails(_connection: SqlConnection, _map: ArrayMap<String, MutableList<StoryWithDetailsEntity>>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, { _tmpMap -> fetchRelationshipStoryWithDetails(_connection, _tmpMap) })
            return
        }
        // Thirty-nine story columns occupy indexes 0 to 38, and the junction's author_id sits at
        // 39. Indexes 25 and 26 hold primary_topic and primary_category, which are both story
        // fields and keys into the primary topic and category maps.
        val _stmtSql = StringBuilder("SELECT `story`.`id` AS `id`,`story`.`title` AS `title`,`story`.`type` AS `type`,`story`.`title_url` AS `title_url`,`story`.`absolute_url` AS `absolute_url`,`story`.`brief` AS `brief`,`story`.`release_date` AS `release_date`,`story`.`changed_date` AS `changed_date`,`story`.`category` AS `category`,`story`.`category_url` AS `category_url`,`story`.`topic_title` AS `topic_title`,`story`.`topic_url` AS `topic_url`,`story`.`tldr` AS `tldr`,`story`.`field_caption_export` AS `field_caption_export`,`story`.`cia_keywords` AS `cia_keywords`,`story`.`author_ids` AS `author_ids`,`story`.`content` AS `content`,`story`.`published_date` AS `published_date`,`story`.`last_updated_date` AS `last_updated_date`,`story`.`topic_id_list` AS `topic_id_list`,`story`.`category_id_list` AS `category_id_list`,`story`.`sponsor_data` AS `sponsor_data`,`story`.`screen_mode` AS `screen_mode`,`story`.`video_categories` AS `video_categories`,`story`.`program_categories` AS `program_categories`,`story`.`primary_topic` AS `primary_topic`,`story`.`primary_category` AS `primary_category`,`story`.`hero_gallery_count` AS `hero_gallery_count`,`story`.`hero_media_type` AS `hero_media_type`,`story`.`hero_media_duration` AS `hero_media_duration`,`story`.`large_ads` AS `large_ads`,`story`.`prg_ads` AS `prg_ads`,`story`.`no_ads` AS `no_ads`,`story`.`uuid` AS `uuid`,`story`.`tts_id` AS `tts_id`,`story`.`tts_title` AS `tts_title`,`story`.`flag` AS `flag`,`story`.`tts_duration` AS `tts_duration`,`story`.`fast` AS `fast`,_junction.`author_id` FROM `story_author` AS _junction INNER JOIN `story` ON (_junction.`story_id` = `story`.`id`) WHERE _junction.`author_id` IN (")
        // The bound values are author ids, one placeholder each, matched against
        // story_author.author_id.
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Maps 2 to 8 and 11 are keyed by story id, map 9 by primary topic id, and map 10 by
            // primary category id; list-valued maps start with empty lists and single-valued ones
            // with null placeholders.
            val _map_2: ArrayMap<String, MutableList<CategoryEntity>> = ArrayMap<String, MutableList<CategoryEntity>>()
            val _map_3: ArrayMap<String, MutableList<TopicEntity>> = ArrayMap<String, MutableList<TopicEntity>>()
            val _map_4: ArrayMap<String, MutableList<AuthorEntity>> = ArrayMap<String, MutableList<AuthorEntity>>()
            val _map_5: ArrayMap<String, HeroMediaEntity?> = ArrayMap<String, HeroMediaEntity?>()
            val _map_6: ArrayMap<String, HeroVideoEntity?> = ArrayMap<String, HeroVideoEntity?>()
            val _map_7: ArrayMap<String, SourceEntity?> = ArrayMap<String, SourceEntity?>()
            val _map_8: ArrayMap<String, MutableList<SponsorEntity>> = ArrayMap<String, MutableList<SponsorEntity>>()
            val _map_9: ArrayMap<String, TopicEntity?> = ArrayMap<String, TopicEntity?>()
            val _map_10: ArrayMap<String, CategoryEntity?> = ArrayMap<String, CategoryEntity?>()
            val _map_11: ArrayMap<String, MutableList<HeroGalleryEntity>> = ArrayMap<String, MutableList<HeroGalleryEntity>>()
            while (_statement.step()) {
                // The containsKey guard keeps one list per story, so a story listed under two
                // authors shares a single category list between both StoryWithDetailsEntity
                // objects built for it.
                val _key: String = _statement.getText(0)
                if (!_map_2.containsKey(_key)) {
                    _map_2[_key] = ArrayList<CategoryEntity>()
                }
                val _key_2: String = _statement.getText(0)
                if (!_map_3.containsKey(_key_2)) {
                    _map_3[_key_2] = ArrayList<TopicEntity>()
                }
                val _key_3: String = _statement.getText(0)
                if (!_map_4.containsKey(_key_3)) {
                    _map_4[_key_3] = ArrayList<AuthorEntity>()
                }
                val _key_4: String = _statement.getText(0)
                // Single-valued maps just store null; a story seen a second time stores null again
                // and changes nothing, because no related row has been fetched yet.
                _map_5[_key_4] = null as HeroMediaEntity?
                val _key_5: String = _statement.getText(0)
                _map_6[_key_5] = null as HeroVideoEntity?
                val _key_6: String = _statement.getText(0)
                _map_7[_key_6] = null as SourceEntity?
                val _key_7: String = _statement.getText(0)
                if (!_map_8.containsKey(_key_7)) {
                    _map_8[_key_7] = ArrayList<SponsorEntity>()
                }
                // A story with NULL primary_topic puts no key in map 9, so the topic lookup is
                // never asked for a null id.
                val _key_8: String?
                if (_statement.isNull(25)) {
                    _key_8 = null
                } else {
                    _key_8 = _statement.getText(25)
                }
                if (_key_8 != null) {
                    _map_9[_key_8] = null as TopicEntity?
                }
                // The same rule holds for primary_category at column 26 and map 10.
                val _key_9: String?
                if (_statement.isNull(26)) {
                    _key_9 = null
                } else {
                    _key_9 = _statement.getText(26)
                }
                if (_key_9 != null) {
                    _map_10[_key_9] = null as CategoryEntity?
                }
                // The gallery list is registered last but is keyed the same way, by story id from
                // column 0.
                val _key_10: String = _statement.getText(0)
                if (!_map_11.containsKey(_key_10)) {
                    _map_11[_key_10] = ArrayList<HeroGalleryEntity>()
                }
            }
            // Rewinds the story rows while keeping the bound author ids, so the second pass can
            // read them again after the nested fetches finish.
            _statement.reset()
            // Each call runs its own query, or chunked queries, on the same connection and fills
            // its map in place; all ten must finish before the second pass reads the maps.
            fetchRelationshipCategory(_connection, _map_2)
            fetchRelationshipTopic(_connection, _map_3)
            fetchRelationshipAuthor(_connection, _map_4)
            fetchRelationshipHeroMedia(_connection, _map_5)
            fetchRelationshipHeroVideo(_connection, _map_6)
            fetchRelationshipSource(_connection, _map_7)
            fetchRelationshipSponsor(_connection, _map_8)
            // Topic1 and Category1 resolve the primary ids gathered from columns 25 and 26. Their
            // inner join runs through story_topic and story_category, so an id resolves only when
            // such a junction row names it; otherwise its null placeholder remains.
            fetchRelationshipTopic1(_connection, _map_9)
            fetchRelationshipCategory1(_connection, _map_10)
            fetchRelationshipHeroGallery(_connection, _map_11)
            // Second pass: build the stories now that all related rows are loaded
            while (_statement.step()) {
                // Column 39 is the author id from story_author, which picks the author list that
                // receives this story.
                val _tmpKey: String = _statement.getText(39)
                // A null here means the author id is not a key in the map, and the row is skipped.
                val _tmpRelation: MutableList<StoryWithDetailsEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: StoryWithDetailsEntity
                    val _tmpStory: StoryEntity
                    val _tmpId: String
                    // Story id is read without a null check, because StoryEntity takes it as
                    // non-null and it keys maps 2 to 8 and 11.
                    _tmpId = _statement.getText(0)
                    val _tmpTitle: String?
                    if (_statement.isNull(1)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _statement.getText(1)
                    }
                    val _tmpType: String?
                    if (_statement.isNull(2)) {
                        _tmpType = null
                    } else {
                        _tmpType = _statement.getText(2)
                    }
                    val _tmpTitleUrl: String?
                    if (_statement.isNull(3)) {
                        _tmpTitleUrl = null
                    } else {
                        _tmpTitleUrl = _statement.getText(3)
                    }
                    val _tmpAbsoluteUrl: String?
                    if (_statement.isNull(4)) {
                        _tmpAbsoluteUrl = null
                    } else {
                        _tmpAbsoluteUrl = _statement.getText(4)
                    }
                    val _tmpBrief: String?
                    if (_statement.isNull(5)) {
                        _tmpBrief = null
                    } else {
                        _tmpBrief = _statement.getText(5)
                    }
                    val _tmpReleaseDate: String?
                    if (_statement.isNull(6)) {
                        _tmpReleaseDate = null
                    } else {
                        _tmpReleaseDate = _statement.getText(6)
                    }
                    val _tmpChangedDate: String?
                    if (_statement.isNull(7)) {
                        _tmpChangedDate = null
                    } else {
                        _tmpChangedDate = _statement.getText(7)
                    }
                    val _tmpCategory: String?
                    if (_statement.isNull(8)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _statement.getText(8)
                    }
                    val _tmpCategoryUrl: String?
                    if (_statement.isNull(9)) {
                        _tmpCategoryUrl = null
                    } else {
                        _tmpCategoryUrl = _statement.getText(9)
                    }
                    val _tmpTopicTitle: String?
                    if (_statement.isNull(10)) {
                        _tmpTopicTitle = null
                    } else {
                        _tmpTopicTitle = _statement.getText(10)
                    }
                    val _tmpTopicUrl: String?
                    if (_statement.isNull(11)) {
                        _tmpTopicUrl = null
                    } else {
                        _tmpTopicUrl = _statement.getText(11)
                    }
                    val _tmpTldr: String?
                    if (_statement.isNull(12)) {
                        _tmpTldr = null
                    } else {
                        _tmpTldr = _statement.getText(12)
                    }
                    val _tmpFieldCaptionExport: String?
                    if (_statement.isNull(13)) {
                        _tmpFieldCaptionExport = null
                    } else {
                        _tmpFieldCaptionExport = _statement.getText(13)
                    }
                    val _tmpCiaKeywords: String?
                    if (_statement.isNull(14)) {
                        _tmpCiaKeywords = null
                    } else {
                        _tmpCiaKeywords = _statement.getText(14)
                    }
                    val _tmpAuthorIds: List<String>?
                    val _tmp: String?
                    if (_statement.isNull(15)) {
                        _tmp = null
                    } else {
                        _tmp = _statement.getText(15)
                    }
                    // author_ids is stored as text and converted back to a list; a NULL column
                    // passes null to toStringList.
                    _tmpAuthorIds = AppDBConverter.toStringList(_tmp)
                    val _tmpContent: String?
                    if (_statement.isNull(16)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _statement.getText(16)
                    }
                    // Dates are stored as integers and turned into Instant by
                    // AppDBConverter.toInstant; a NULL column passes null to the converter.
                    val _tmpPublishedDate: Instant?
                    val _tmp_1: Long?
                    if (_statement.isNull(17)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _statement.getLong(17)
                    }
                    _tmpPublishedDate = AppDBConverter.toInstant(_tmp_1)
                    val _tmpLastUpdatedDate: Instant?
                    val _tmp_2: Long?
                    if (_statement.isNull(18)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _statement.getLong(18)
                    }
                    _tmpLastUpdatedDate = AppDBConverter.toInstant(_tmp_2)
                    val _tmpTopicIdList: List<String>?
                    val _tmp_3: String?
                    if (_statement.isNull(19)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _statement.getText(19)
                    }
                    // topic_id_list and category_id_list use the same text-to-list converter as
                    // author_ids.
                    _tmpTopicIdList = AppDBConverter.toStringList(_tmp_3)
                    val _tmpCategoryIdList: List<String>?
                    val _tmp_4: String?
                    if (_statement.isNull(20)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _statement.getText(20)
                    }
                    _tmpCategoryIdList = AppDBConverter.toStringList(_tmp_4)
                    val _tmpSponsorData: String?
                    if (_statement.isNull(21)) {
                        _tmpSponsorData = null
                    } else {
                        _tmpSponsorData = _statement.getText(21)
                    }
                    val _tmpScreenMode: String?
                    if (_statement.isNull(22)) {
                        _tmpScreenMode = null
                    } else {
                        _tmpScreenMode = _statement.getText(22)
                    }
                    val _tmpVideoCategories: List<String>?
                    val _tmp_5: String?
                    if (_statement.isNull(23)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _statement.getText(23)
                    }
                    _tmpVideoCategories = AppDBConverter.toStringList(_tmp_5)
                    val _tmpProgramCategories: List<String>?
                    val _tmp_6: String?
                    if (_statement.isNull(24)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _statement.getText(24)
                    }
                    _tmpProgramCategories = AppDBConverter.toStringList(_tmp_6)
                    val _tmpPrimaryTopic: String?
                    if (_statement.isNull(25)) {
                        _tmpPrimaryTopic = null
                    } else {
                        _tmpPrimaryTopic = _statement.getText(25)
                    }
                    val _tmpPrimaryCategory: String?
                    if (_statement.isNull(26)) {
                        _tmpPrimaryCategory = null
                    } else {
                        _tmpPrimaryCategory = _statement.getText(26)
                    }
                    val _tmpHeroGalleryCount: Int?
                    val _tmp_7: Long?
                    if (_statement.isNull(27)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _statement.getLong(27)
                    }
                    // Narrowed from Long to Int: a stored 12 becomes 12, and NULL stays null.
                    _tmpHeroGalleryCount = _tmp_7?.toInt()
                    val _tmpHeroMediaType: String?
                    if (_statement.isNull(28)) {
                        _tmpHeroMediaType = null
                    } else {
                        _tmpHeroMediaType = _statement.getText(28)
                    }
                    val _tmpHeroMediaDuration: String?
                    if (_statement.isNull(29)) {
                        _tmpHeroMediaDuration = null
                    } else {
                        _tmpHeroMediaDuration = _statement.getText(29)
                    }
                    // large_ads is an integer flag: 1 becomes true, 0 becomes false, NULL stays
                    // null, and any other nonzero value, such as 2, also becomes true.
                    val _tmp_8: Int?
                    val _tmp_9: Long?
                    if (_statement.isNull(30)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _statement.getLong(30)
                    }
                    _tmp_8 = _tmp_9?.toInt()
                    val _tmpLargeAds: Boolean?
                    _tmpLargeAds = _tmp_8?.let { it.toInt() != 0 }
                    val _tmp_10: Int?
                    val _tmp_11: Long?
                    if (_statement.isNull(31)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _statement.getLong(31)
                    }
                    _tmp_10 = _tmp_11?.toInt()
                    val _tmpPrgAds: Boolean?
                    _tmpPrgAds = _tmp_10?.let { it.toInt() != 0 }
                    // no_ads is read as plain text, unlike the two integer ad flags before it.
                    val _tmpNoAds: String?
                    if (_statement.isNull(32)) {
                        _tmpNoAds = null
                    } else {
                        _tmpNoAds = _statement.getText(32)
                    }
                    val _tmpUuid: String?
                    if (_statement.isNull(33)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _statement.getText(33)
                    }
                    val _tmpTtsId: String?
                    if (_statement.isNull(34)) {
                        _tmpTtsId = null
                    } else {
                        _tmpTtsId = _statement.getText(34)
                    }
                    val _tmpTtsTitle: String?
                    if (_statement.isNull(35)) {
                        _tmpTtsTitle = null
                    } else {
                        _tmpTtsTitle = _statement.getText(35)
                    }
                    val _tmpFlag: String?
                    if (_statement.isNull(36)) {
                        _tmpFlag = null
                    } else {
                        _tmpFlag = _statement.getText(36)
                    }
                    val _tmpTtsDuration: String?
                    if (_statement.isNull(37)) {
                        _tmpTtsDuration = null
                    } else {
                        _tmpTtsDuration = _statement.getText(37)
                    }
                    val _tmpFast: String?
                    if (_statement.isNull(38)) {
                        _tmpFast = null
                    } else {
                        _tmpFast = _statement.getText(38)
                    }
                    // Arguments follow the select order, columns 0 through 38.
                    _tmpStory =
                        StoryEntity(_tmpId, _tmpTitle, _tmpType, _tmpTitleUrl, _tmpAbsoluteUrl,
                            _tmpBrief, _tmpReleaseDate, _tmpChangedDate, _tmpCategory, _tmpCategoryUrl,
                            _tmpTopicTitle, _tmpTopicUrl, _tmpTldr, _tmpFieldCaptionExport, _tmpCiaKeywords,
                            _tmpAuthorIds, _tmpContent, _tmpPublishedDate, _tmpLastUpdatedDate, _tmpTopicIdList,
                            _tmpCategoryIdList, _tmpSponsorData, _tmpScreenMode, _tmpVideoCategories, _tmpProgramCategories,
                            _tmpPrimaryTopic, _tmpPrimaryCategory, _tmpHeroGalleryCount, _tmpHeroMediaType, _tmpHeroMediaDuration,
                            _tmpLargeAds, _tmpPrgAds, _tmpNoAds, _tmpUuid, _tmpTtsId, _tmpTtsTitle, _tmpFlag, _tmpTtsDuration, _tmpFast,
                        )

                    // getValue finds every key in the list-valued maps, because the first pass
                    // registered each story id; the single-valued maps below use get and give null
                    // when no related row was found.
                    val _tmpCategoriesCollection: MutableList<CategoryEntity> =
                        _map_2.getValue(_statement.getText(0))
                    val _tmpTopicsCollection: MutableList<TopicEntity> =
                        _map_3.getValue(_statement.getText(0))
                    val _tmpAuthorsCollection: MutableList<AuthorEntity> =
                        _map_4.getValue(_statement.getText(0))
                    val _tmpMediaCollection: HeroMediaEntity? =
                        _map_5.get(_statement.getText(0))
                    val _tmpVideoCollection: HeroVideoEntity? =
                        _map_6.get(_statement.getText(0))
                    val _tmpSourceCollection: SourceEntity? =
                        _map_7.get(_statement.getText(0))
                    val _tmpSponsorsCollection: MutableList<SponsorEntity> =
                        _map_8.getValue(_statement.getText(0))
                    // Column 25 is read again as the key; a NULL primary_topic gives a null topic
                    // without consulting map 9.
                    val _tmpPrimaryTopicEntity: TopicEntity?
                    val _tmpKey_1: String?
                    if (_statement.isNull(25)) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _statement.getText(25)
                    }
                    if (_tmpKey_1 != null) {
                        _tmpPrimaryTopicEntity = _map_9.get(_tmpKey_1)
                    } else {
                        _tmpPrimaryTopicEntity = null as TopicEntity?
                    }
                    // Same pattern for the primary category, using column 26 and map 10.
                    val _tmpPrimaryCategoryEntity: CategoryEntity?
                    val _tmpKey_2: String?
                    if (_statement.isNull(26)) {
                        _tmpKey_2 = null
                    } else {
                        _tmpKey_2 = _statement.getText(26)
                    }
                    if (_tmpKey_2 != null) {
                        _tmpPrimaryCategoryEntity = _map_10.get(_tmpKey_2)
                    } else {
                        _tmpPrimaryCategoryEntity = null as CategoryEntity?
                    }
                    // Gallery items stay in the order the gallery query returned them, which its
                    // SQL does not sort.
                    val _tmpHeroGalleryCollection: MutableList<HeroGalleryEntity> =
                        _map_11.getValue(_statement.getText(0))
                    // Every StoryWithDetailsEntity built for the same story id holds the same list
                    // and entity instances from these maps.
                    _item_1 =
                        StoryWithDetailsEntity(_tmpStory, _tmpCategoriesCollection, _tmpTopicsCollection, _tmpAuthorsCollection, _tmpMediaCollection, _tmpVideoCollection, _tmpSourceCollection, _tmpSponsorsCollection, _tmpPrimaryTopicEntity, _tmpPrimaryCategoryEntity, _tmpHeroGalleryCollection)
                    // Appends to the list the caller passed in, which for getStoriesByAuthorId is
                    // the author's own list in _collectionStories.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // The statement is closed only after the second pass, because both passes step the
            // same statement.
            _statement.close()
        }
    }

    /**
     * List-valued fetch keyed by story id. It appends each sponsor linked through
     * story_sponsor_junction to that story's list; the sponsor occupies columns 0 to 3, and the
     * story id key sits at 4.
     */
    private fun fetchRelationshipSponsor(_connection: SqlConnection, _map: ArrayMap<String, MutableList<SponsorEntity>>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, { _tmpMap -> fetchRelationshipSponsor(_connection, _tmpMap) })
            return
        }
        val _stmtSql = StringBuilder("SELECT `sponsor`.`id` AS `id`,`sponsor`.`name` AS `name`,`sponsor`.`url` AS `url`,`sponsor`.`image_url` AS `image_url`,_junction.`story_id` FROM `story_sponsor_junction` AS _junction INNER JOIN `sponsor` ON (_junction.`sponsor_id` = `sponsor`.`id`) WHERE _junction.`story_id` IN (")
        // The statement needs one placeholder for each story id bound below.
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                // Column 4 is the junction's story_id, which selects the list to append to.
                val _tmpKey: String = _statement.getText(4)
                val _tmpRelation: MutableList<SponsorEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: SponsorEntity
                    val _tmpId: String
                    _tmpId = _statement.getText(0)
                    val _tmpName: String?
                    if (_statement.isNull(1)) {
                        _tmpName = null
                    } else {
                        _tmpName = _statement.getText(1)
                    }
                    val _tmpUrl: String?
                    if (_statement.isNull(2)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _statement.getText(2)
                    }
                    val _tmpImageUrl: String?
                    if (_statement.isNull(3)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _statement.getText(3)
                    }
                    _item_1 = SponsorEntity(_tmpId, _tmpName, _tmpUrl, _tmpImageUrl)
                    // Each junction row adds one sponsor, so a sponsor linked twice to the same
                    // story appears twice in its list.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _statement.close()
        }
    }

    /**
     * Single-valued fetch keyed by story id. It sets each story's hero video from
     * story_hero_video_junction; when a story has several videos, the last row returned is kept.
     */
    private fun fetchRelationshipHeroVideo(_connection: SqlConnection, _map: ArrayMap<String, HeroVideoEntity?>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false, { _tmpMap -> fetchRelationshipHeroVideo(_connection, _tmpMap) })
            return
        }
        // Eighteen video columns sit at indexes 0 to 17, and the story id key sits at 18.
        val _stmtSql = StringBuilder("SELECT `hero_video`.`id` AS `id`,`hero_video`.`brightCoveId` AS `brightCoveId`,`hero_video`.`description` AS `description`,`hero_video`.`duration` AS `duration`,`hero_video`.`thumbnail_url` AS `thumbnail_url`,`hero_video`.`video_url_dash` AS `video_url_dash`,`hero_video`.`video_url_hls` AS `video_url_hls`,`hero_video`.`video_url_mp4` AS `video_url_mp4`,`hero_video`.`video_url_mp4_tv` AS `video_url_mp4_tv`,`hero_video`.`youtube_syndication` AS `youtube_syndication`,`hero_video`.`video_tags` AS `video_tags`,`hero_video`.`master_reference_key` AS `master_reference_key`,`hero_video`.`video_house_id` AS `video_house_id`,`hero_video`.`video_title` AS `video_title`,`hero_video`.`media_id` AS `media_id`,`hero_video`.`video_media_embed` AS `video_media_embed`,`hero_video`.`is_vertical` AS `is_vertical`,`hero_video`.`embed_id` AS `embed_id`,_junction.`story_id` FROM `story_hero_video_junction` AS _junction INNER JOIN `hero_video` ON (_junction.`hero_video_id` = `hero_video`.`id`) WHERE _junction.`story_id` IN (")
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                val _tmpKey: String = _statement.getText(18)
                // containsKey is used, because the values start as null placeholders.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpRelation: HeroVideoEntity
                    val _item_1: String
                    _item_1 = _statement.getText(0)
                    val _tmpBrightCoveId: String?
                    if (_statement.isNull(1)) {
                        _tmpBrightCoveId = null
                    } else {
                        _tmpBrightCoveId = _statement.getText(1)
                    }
                    val _tmpDescription: String?
                    if (_statement.isNull(2)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _statement.getText(2)
                    }
                    val _tmpDuration: String?
                    if (_statement.isNull(3)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _statement.getText(3)
                    }
                    val _tmpThumbnailUrl: String?
                    if (_statement.isNull(4)) {
                        _tmpThumbnailUrl = null
                    } else {
                        _tmpThumbnailUrl = _statement.getText(4)
                    }
                    val _tmpVideoUrlDash: String?
                    if (_statement.isNull(5)) {
                        _tmpVideoUrlDash = null
                    } else {
                        _tmpVideoUrlDash = _statement.getText(5)
                    }
                    val _tmpVideoUrlHls: String?
                    if (_statement.isNull(6)) {
                        _tmpVideoUrlHls = null
                    } else {
                        _tmpVideoUrlHls = _statement.getText(6)
                    }
                    val _tmpVideoUrlMp4: String?
                    if (_statement.isNull(7)) {
                        _tmpVideoUrlMp4 = null
                    } else {
                        _tmpVideoUrlMp4 = _statement.getText(7)
                    }
                    val _tmpVideoUrlMp4Tv: String?
                    if (_statement.isNull(8)) {
                        _tmpVideoUrlMp4Tv = null
                    } else {
                        _tmpVideoUrlMp4Tv = _statement.getText(8)
                    }
                    val _tmpYoutubeSyndication: String?
                    if (_statement.isNull(9)) {
                        _tmpYoutubeSyndication = null
                    } else {
                        _tmpYoutubeSyndication = _statement.getText(9)
                    }
                    // video_tags is stored as text and converted back into a list.
                    val _tmpVideoTags: List<String>?
                    val _tmp: String?
                    if (_statement.isNull(10)) {
                        _tmp = null
                    } else {
                        _tmp = _statement.getText(10)
                    }
                    _tmpVideoTags = AppDBConverter.toStringList(_tmp)
                    val _tmpMasterReferenceKey: String?
                    if (_statement.isNull(11)) {
                        _tmpMasterReferenceKey = null
                    } else {
                        _tmpMasterReferenceKey = _statement.getText(11)
                    }
                    val _tmpVideoHouseId: String?
                    if (_statement.isNull(12)) {
                        _tmpVideoHouseId = null
                    } else {
                        _tmpVideoHouseId = _statement.getText(12)
                    }
                    val _tmpVideoTitle: String?
                    if (_statement.isNull(13)) {
                        _tmpVideoTitle = null
                    } else {
                        _tmpVideoTitle = _statement.getText(13)
                    }
                    val _tmpMediaId: String?
                    if (_statement.isNull(14)) {
                        _tmpMediaId = null
                    } else {
                        _tmpMediaId = _statement.getText(14)
                    }
                    val _tmpVideoMediaEmbed: String?
                    if (_statement.isNull(15)) {
                        _tmpVideoMediaEmbed = null
                    } else {
                        _tmpVideoMediaEmbed = _statement.getText(15)
                    }
                    // is_vertical is kept as text rather than being converted to a Boolean.
                    val _tmpIsVertical: String?
                    if (_statement.isNull(16)) {
                        _tmpIsVertical = null
                    } else {
                        _tmpIsVertical = _statement.getText(16)
                    }
                    val _tmpEmbedId: String?
                    if (_statement.isNull(17)) {
                        _tmpEmbedId = null
                    } else {
                        _tmpEmbedId = _statement.getText(17)
                    }
                    _tmpRelation =
                        HeroVideoEntity(_item_1, _tmpBrightCoveId, _tmpDescription, _tmpDuration, _tmpThumbnailUrl,
                            _tmpVideoUrlDash, _tmpVideoUrlHls, _tmpVideoUrlMp4, _tmpVideoUrlMp4Tv, _tmpYoutubeSyndication,
                            _tmpVideoTags, _tmpMasterReferenceKey, _tmpVideoHouseId, _tmpVideoTitle, _tmpMediaId,
                            _tmpVideoMediaEmbed, _tmpIsVertical, _tmpEmbedId,
                        )

                    // Replaces the placeholder, or an earlier video for the same story.
                    _map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            _statement.close()
        }
    }

    /**
     * List-valued fetch keyed by story id. It appends every gallery item linked through
     * story_hero_gallery_junction to its story's list, in the order the query returns rows.
     */
    private fun fetchRelationshipHeroGallery(_connection: SqlConnection, _map: ArrayMap<String, MutableList<HeroGalleryEntity>>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, { _tmpMap -> fetchRelationshipHeroGallery(_connection, _tmpMap) })
            return
        }
        // Eleven gallery columns sit at indexes 0 to 10, and the story id key sits at 11; the
        // query has no ORDER BY, so weight does not set the list order.
        val _stmtSql = StringBuilder("SELECT `hero_gallery`.`id` AS `id`,`hero_gallery`.`weight` AS `weight`,`hero_gallery`.`name` AS `name`,`hero_gallery`.`media_image_url` AS `media_image_url`,`hero_gallery`.`thumbnail_url` AS `thumbnail_url`,`hero_gallery`.`description` AS `description`,`hero_gallery`.`image16x9` AS `image16x9`,`hero_gallery`.`image4x3` AS `image4x3`,`hero_gallery`.`image2x3` AS `image2x3`,`hero_gallery`.`image1x1` AS `image1x1`,`hero_gallery`.`original` AS `original`,_junction.`story_id` FROM `story_hero_gallery_junction` AS _junction INNER JOIN `hero_gallery` ON (_junction.`hero_gallery_id` = `hero_gallery`.`id`) WHERE _junction.`story_id` IN (")
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                val _tmpKey: String = _statement.getText(11)
                val _tmpRelation: MutableList<HeroGalleryEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: HeroGalleryEntity
                    val _tmpId: String
                    _tmpId = _statement.getText(0)
                    // weight is the only non-key column here read without a null check, since
                    // HeroGalleryEntity takes it as a non-null Int.
                    val _tmpWeight: Int
                    _tmpWeight = _statement.getLong(1).toInt()
                    val _tmpName: String?
                    if (_statement.isNull(2)) {
                        _tmpName = null
                    } else {
                        _tmpName = _statement.getText(2)
                    }
                    val _tmpMediaImageURL: String?
                    if (_statement.isNull(3)) {
                        _tmpMediaImageURL = null
                    } else {
                        _tmpMediaImageURL = _statement.getText(3)
                    }
                    val _tmpThumbnailURL: String?
                    if (_statement.isNull(4)) {
                        _tmpThumbnailURL = null
                    } else {
                        _tmpThumbnailURL = _statement.getText(4)
                    }
                    val _tmpDescription: String?
                    if (_statement.isNull(5)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _statement.getText(5)
                    }
                    val _tmpImage16x9: String?
                    if (_statement.isNull(6)) {
                        _tmpImage16x9 = null
                    } else {
                        _tmpImage16x9 = _statement.getText(6)
                    }
                    val _tmpImage4x3: String?
                    if (_statement.isNull(7)) {
                        _tmpImage4x3 = null
                    } else {
                        _tmpImage4x3 = _statement.getText(7)
                    }
                    val _tmpImage2x3: String?
                    if (_statement.isNull(8)) {
                        _tmpImage2x3 = null
                    } else {
                        _tmpImage2x3 = _statement.getText(8)
                    }
                    val _tmpImage1x1: String?
                    if (_statement.isNull(9)) {
                        _tmpImage1x1 = null
                    } else {
                        _tmpImage1x1 = _statement.getText(9)
                    }
                    val _tmpOriginal: String?
                    if (_statement.isNull(10)) {
                        _tmpOriginal = null
                    } else {
                        _tmpOriginal = _statement.getText(10)
                    }
                    _item_1 =
                        HeroGalleryEntity(_tmpId, _tmpWeight, _tmpName, _tmpMediaImageURL, _tmpThumbnailURL,
                            _tmpDescription, _tmpImage16x9, _tmpImage4x3, _tmpImage2x3, _tmpImage1x1, _tmpOriginal,
                        )

                    // The list may receive several items for one story, one per junction row.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _statement.close()
        }
    }

    /**
     * List-valued fetch keyed by story id. It appends the categories linked through
     * story_category; the nine category columns sit at indexes 0 to 8, and the story id at 9.
     */
    private fun fetchRelationshipCategory(_connection: SqlConnection, _map: ArrayMap<String, MutableList<CategoryEntity>>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, { _tmpMap -> fetchRelationshipCategory(_connection, _tmpMap) })
            return
        }
        // The join is on category_id, and the filter and key column are story_id, unlike the
        // primary-category fetch.
        val _stmtSql = StringBuilder("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`story_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`story_id` IN (")
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                val _tmpKey: String = _statement.getText(9)
                val _tmpRelation: MutableList<CategoryEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: CategoryEntity
                    val _tmpId: String
                    _tmpId = _statement.getText(0)
                    val _tmpUuid: String?
                    if (_statement.isNull(1)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _statement.getText(1)
                    }
                    val _tmpUrl: String?
                    if (_statement.isNull(2)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _statement.getText(2)
                    }
                    val _tmpName: String?
                    if (_statement.isNull(3)) {
                        _tmpName = null
                    } else {
                        _tmpName = _statement.getText(3)
                    }
                    val _tmpNameEnglish: String?
                    if (_statement.isNull(4)) {
                        _tmpNameEnglish = null
                    } else {
                        _tmpNameEnglish = _statement.getText(4)
                    }
                    val _tmpImageUrl: String?
                    if (_statement.isNull(5)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _statement.getText(5)
                    }
                    val _tmpDescription: String?
                    if (_statement.isNull(6)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _statement.getText(6)
                    }
                    val _tmpScreenModeJson: String?
                    if (_statement.isNull(7)) {
                        _tmpScreenModeJson = null
                    } else {
                        _tmpScreenModeJson = _statement.getText(7)
                    }
                    val _tmpStoryIdList: List<String>?
                    val _tmp: String?
                    if (_statement.isNull(8)) {
                        _tmp = null
                    } else {
                        _tmp = _statement.getText(8)
                    }
                    // story_id_list is converted with the same helper used for authors and topics.
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    _item_1 =
                        CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl,
                            _tmpDescription, _tmpScreenModeJson, _tmpStoryIdList,
                        )

                    // A category linked to several stories in the set is built once for each
                    // story, as separate objects.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _statement.close()
        }
    }

    /**
     * Single-valued fetch keyed by category id rather than story id. It fills the primary category
     * map with the category row whose id equals each key.
     */
    private fun fetchRelationshipCategory1(_connection: SqlConnection, _map: ArrayMap<String, CategoryEntity?>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false, { _tmpMap -> fetchRelationshipCategory1(_connection, _tmpMap) })
            return
        }
        // Same columns as the story-keyed category query, but column 9 is the junction's
        // category_id and the IN filter is on category_id; a category referenced by several
        // stories comes back once per junction row, each carrying the same category columns.
        val _stmtSql = StringBuilder("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`category_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`category_id` IN (")
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                val _tmpKey: String = _statement.getText(9)
                // containsKey is used, because the values start as null placeholders.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpRelation: CategoryEntity
                    val _item_1: String
                    _item_1 = _statement.getText(0)
                    val _tmpUuid: String?
                    if (_statement.isNull(1)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _statement.getText(1)
                    }
                    val _tmpUrl: String?
                    if (_statement.isNull(2)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _statement.getText(2)
                    }
                    val _tmpName: String?
                    if (_statement.isNull(3)) {
                        _tmpName = null
                    } else {
                        _tmpName = _statement.getText(3)
                    }
                    val _tmpNameEnglish: String?
                    if (_statement.isNull(4)) {
                        _tmpNameEnglish = null
                    } else {
                        _tmpNameEnglish = _statement.getText(4)
                    }
                    val _tmpImageUrl: String?
                    if (_statement.isNull(5)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _statement.getText(5)
                    }
                    val _tmpDescription: String?
                    if (_statement.isNull(6)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _statement.getText(6)
                    }
                    val _tmpScreenModeJson: String?
                    if (_statement.isNull(7)) {
                        _tmpScreenModeJson = null
                    } else {
                        _tmpScreenModeJson = _statement.getText(7)
                    }
                    val _tmpStoryIdList: List<String>?
                    val _tmp: String?
                    if (_statement.isNull(8)) {
                        _tmp = null
                    } else {
                        _tmp = _statement.getText(8)
                    }
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    _tmpRelation =
                        CategoryEntity(_item_1, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl,
                            _tmpDescription, _tmpScreenModeJson, _tmpStoryIdList,
                        )

                    // Repeated rows for one category overwrite the entry with identical data, so
                    // the stored entity does not depend on which row came last.
                    _map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            _statement.close()
        }
    }

    /**
     * Single-valued fetch keyed by topic id. It fills the primary topic map through story_topic,
     * so a topic resolves only when some junction row references it.
     */
    private fun fetchRelationshipTopic1(_connection: SqlConnection, _map: ArrayMap<String, TopicEntity?>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false, { _tmpMap -> fetchRelationshipTopic1(_connection, _tmpMap) })
            return
        }
        // Nine topic columns sit at indexes 0 to 8; column 9 is the junction's topic_id, which is
        // both the filter and the map key.
        val _stmtSql = StringBuilder("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`topic_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`topic_id` IN (")
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                val _tmpKey: String = _statement.getText(9)
                // containsKey is used, because map 9 starts with null placeholders.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpRelation: TopicEntity
                    val _item_1: String
                    _item_1 = _statement.getText(0)
                    val _tmpUuid: String?
                    if (_statement.isNull(1)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _statement.getText(1)
                    }
                    val _tmpUrl: String?
                    if (_statement.isNull(2)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _statement.getText(2)
                    }
                    val _tmpName: String?
                    if (_statement.isNull(3)) {
                        _tmpName = null
                    } else {
                        _tmpName = _statement.getText(3)
                    }
                    val _tmpNameEnglish: String?
                    if (_statement.isNull(4)) {
                        _tmpNameEnglish = null
                    } else {
                        _tmpNameEnglish = _statement.getText(4)
                    }
                    val _tmpImageUrl: String?
                    if (_statement.isNull(5)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _statement.getText(5)
                    }
                    val _tmpDescription: String?
                    if (_statement.isNull(6)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _statement.getText(6)
                    }
                    val _tmpStoryIdList: List<String>?
                    val _tmp: String?
                    if (_statement.isNull(7)) {
                        _tmp = null
                    } else {
                        _tmp = _statement.getText(7)
                    }
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    val _tmpDataTheme: String?
                    if (_statement.isNull(8)) {
                        _tmpDataTheme = null
                    } else {
                        _tmpDataTheme = _statement.getText(8)
                    }
                    _tmpRelation =
                        TopicEntity(_item_1, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl, _tmpDescription, _tmpStoryIdList, _tmpDataTheme)
                    // A topic referenced by several stories comes back once per junction row, and
                    // each overwrite carries the same topic data.
                    _map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            _statement.close()
        }
    }

    /**
     * List-valued fetch keyed by story id. It appends each topic linked through story_topic to
     * that story's list.
     */
    private fun fetchRelationshipTopic(_connection: SqlConnection, _map: ArrayMap<String, MutableList<TopicEntity>>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, { _tmpMap -> fetchRelationshipTopic(_connection, _tmpMap) })
            return
        }
        // Same topic columns as the primary-topic query, but column 9 and the IN filter use
        // story_id.
        val _stmtSql = StringBuilder("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`story_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`story_id` IN (")
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                val _tmpKey: String = _statement.getText(9)
                val _tmpRelation: MutableList<TopicEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: TopicEntity
                    val _tmpId: String
                    _tmpId = _statement.getText(0)
                    val _tmpUuid: String?
                    if (_statement.isNull(1)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _statement.getText(1)
                    }
                    val _tmpUrl: String?
                    if (_statement.isNull(2)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _statement.getText(2)
                    }
                    val _tmpName: String?
                    if (_statement.isNull(3)) {
                        _tmpName = null
                    } else {
                        _tmpName = _statement.getText(3)
                    }
                    val _tmpNameEnglish: String?
                    if (_statement.isNull(4)) {
                        _tmpNameEnglish = null
                    } else {
                        _tmpNameEnglish = _statement.getText(4)
                    }
                    val _tmpImageUrl: String?
                    if (_statement.isNull(5)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _statement.getText(5)
                    }
                    val _tmpDescription: String?
                    if (_statement.isNull(6)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _statement.getText(6)
                    }
                    val _tmpStoryIdList: List<String>?
                    val _tmp: String?
                    if (_statement.isNull(7)) {
                        _tmp = null
                    } else {
                        _tmp = _statement.getText(7)
                    }
                    _tmpStoryIdList = AppDBConverter.toStringList(_tmp)
                    val _tmpDataTheme: String?
                    if (_statement.isNull(8)) {
                        _tmpDataTheme = null
                    } else {
                        _tmpDataTheme = _statement.getText(8)
                    }
                    _item_1 =
                        TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish,
                            _tmpImageUrl, _tmpDescription, _tmpStoryIdList, _tmpDataTheme,
                        )

                    // A topic linked to several stories in the set is built once for each story,
                    // as separate objects.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _statement.close()
        }
    }

    /**
     * Single-valued fetch keyed by story id. It sets each story's hero media from
     * story_hero_media_junction; when a story has several media rows, the last one returned is
     * kept.
     */
    private fun fetchRelationshipHeroMedia(_connection: SqlConnection, _map: ArrayMap<String, HeroMediaEntity?>) {
        val _mapKeySet = _map.keys
        val _keyArray = _mapKeySet
        if (_keyArray.isEmpty()) return
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false, { _tmpMap -> fetchRelationshipHeroMedia(_connection, _tmpMap) })
            return
        }
        // The junction joins on media_id rather than a hero_media_id column; eleven media columns
        // sit at indexes 0 to 10, and the story id at 11.
        val _stmtSql = StringBuilder("SELECT `hero_media`.`id` AS `id`,`hero_media`.`name` AS `name`,`hero_media`.`media_image_url` AS `media_image_url`,`hero_media`.`thumbnail_url` AS `thumbnail_url`,`hero_media`.`description` AS `description`,`hero_media`.`image16x9` AS `image16x9`,`hero_media`.`image4x3` AS `image4x3`,`hero_media`.`image2x3` AS `image2x3`,`hero_media`.`image1x1` AS `image1x1`,`hero_media`.`original` AS `original`,`hero_media`.`image9x16` AS `image9x16`,_junction.`story_id` FROM `story_hero_media_junction` AS _junction INNER JOIN `hero_media` ON (_junction.`media_id` = `hero_media`.`id`) WHERE _junction.`story_id` IN (")
        val _statement: SqliteStatement = prepareInQuery(_stmtSql, _keyArray.size, ")", _connection)
        var _argIndex: Int = 1
        val _itr: Iterator<String> = _mapKeySet.iterator()
        while (_itr.hasNext()) {
            val _item: String = _itr.next()
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (_statement.step()) {
                val _tmpKey: String = _statement.getText(11)
                // containsKey is used, because the values start as null placeholders.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpRelation: HeroMediaEntity
                    val _item_1: String
                    _item_1 = _statement.getText(0)
                    val _tmpName: String?
                    if (_statement.isNull(1)) {
                        _tmpName = null
                    } else {
                        _tmpName = _statement.getText(1)
                    }
                    val _tmpMediaImageURL: String?
                    if (_statement.isNull(2)) {
                        _tmpMediaImageURL = null
                    } else {
                        _tmpMediaImageURL = _statement.getText(2)
                    }
                    val _tmpThumbnailURL: String?
                    if (_statement.isNull(3)) {
                        _tmpThumbnailURL = null
                    } else {
                        _tmpThumbnailURL = _statement.getText(3)
                    }
                    val _tmpDescription: String?
                    if (_statement.isNull(4)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _statement.getText(4)
                    }
                    val _tmpImage16x9: String?
                    if (_statement.isNull(5)) {
                        _tmpImage16x9 = null
                    } else {
                        _tmpImage16x9 = _statement.getText(5)
                    }
                    val _tmpImage4x3: String?
                    if (_statement.isNull(6)) {
                        _tmpImage4x3 = null
                    } else {
                        _tmpImage4x3 = _statement.getText(6)
                    }
                    val _tmpImage2x3: String?
                    if (_statement.isNull(7)) {
                        _tmpImage2x3 = null
                    } else {
                        _tmpImage2x3 = _statement.getText(7)
                    }
                    val _tmpImage1x1: String?
                    if (_statement.isNull(8)) {
                        _tmpImage1x1 = null
                    } else {
                        _tmpImage1x1 = _statement.getText(8)
                    }
                    val _tmpOriginal: String?
                    if (_statement.isNull(9)) {
                        _tmpOriginal = null
                    } else {
                        _tmpOriginal = _statement.getText(9)
                    }
                    val _tmpImage9x16: String?
                    if (_statement.isNull(10)) {
                        _tmpImage9x16 = null
                    } else {
                        _tmpImage9x16 = _statement.getText(10)
                    }
                    _tmpRelation =
                        HeroMediaEntity(_item_1, _tmpName, _tmpMediaImageURL, _tmpThumbnailURL, _tmpDescription,
                            _tmpImage16x9, _tmpImage4x3, _tmpImage2x3, _tmpImage1x1, _tmpOriginal, _tmpImage9x16,
                        )

                    // Replaces the null placeholder, or an earlier media row for the same story.
                    _map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            _statement.close()
        }
    }

    /**
     * getRequiredConverters returns an empty list, because AppDBConverter is called directly by
     * name rather than being supplied as an instance.
     */
    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
