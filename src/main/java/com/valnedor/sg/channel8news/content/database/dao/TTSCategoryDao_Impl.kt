/*
 * Stores and reads text-to-speech category rows in the tts_categories table through Room's SQLite
 * connection API. The constructor builds two statement adapters, one for inserts and one for
 * updates. The suspend insert and update overloads pass each array or list to those adapters on a
 * writer connection inside a transaction. getAll returns a Flow that reruns its SELECT whenever
 * Room sees tts_categories change, rebuilding each entity column by column. deleteAllBySourceName
 * runs a single delete that blocks the calling thread until it finishes.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.valnedor.sg.channel8news.content.database.entities.TTSCategoryEntity

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class TTSCategoryDao_Impl(
  __db: RoomDatabase,
) : TTSCategoryDao {
  /**
   * Every operation below opens its connection through this database; it is set once in init and
   * never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Both insert overloads share this adapter, and its SQL skips a conflicting row instead of
   * failing the whole batch.
   */
  private val __insertAdapterOfTTSCategoryEntity: EntityInsertAdapter<TTSCategoryEntity>

  /**
   * Both update overloads share this adapter, which finds each target row by tid.
   */
  private val __updateAdapterOfTTSCategoryEntity: EntityDeleteOrUpdateAdapter<TTSCategoryEntity>
  /**
   * Each DAO instance creates its adapter objects once here and reuses them for every call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfTTSCategoryEntity = object : EntityInsertAdapter<TTSCategoryEntity>() {
      // OR IGNORE skips any row whose tid, or another unique column, already exists, leaving the
      // stored row unchanged. For example, inserting tids A and B when A is already stored adds
      // only B.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `tts_categories` (`tid`,`uuid`,`chinese_name`,`english_name`,`taxonomy_link`,`category`,`article_preview`,`category_icon_original`,`category_icon_1x1`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds the nine columns in the same order as the INSERT column list, 1 to 9. A null field
      // becomes SQL NULL, and tid is bound directly because it is non-null.
      protected override fun bind(statement: SQLiteStatement, entity: TTSCategoryEntity) {
        statement.bindText(1, entity.tid)
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUuid)
        }
        val _tmpChineseName: String? = entity.chineseName
        if (_tmpChineseName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpChineseName)
        }
        val _tmpEnglishName: String? = entity.englishName
        if (_tmpEnglishName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEnglishName)
        }
        val _tmpTaxonomyLink: String? = entity.taxonomyLink
        if (_tmpTaxonomyLink == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTaxonomyLink)
        }
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCategory)
        }
        val _tmpArticlePreview: String? = entity.articlePreview
        if (_tmpArticlePreview == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpArticlePreview)
        }
        val _tmpCategoryIconOriginal: String? = entity.categoryIconOriginal
        if (_tmpCategoryIconOriginal == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCategoryIconOriginal)
        }
        val _tmpCategoryIcon1x1: String? = entity.categoryIcon1x1
        if (_tmpCategoryIcon1x1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCategoryIcon1x1)
        }
      }
    }
    this.__updateAdapterOfTTSCategoryEntity = object : EntityDeleteOrUpdateAdapter<TTSCategoryEntity>() {
      // tid is bound twice: parameter 1 writes it back in SET and parameter 10 picks the row in
      // WHERE. OR IGNORE makes a constraint clash skip that one row rather than abort the others.
      // An entity whose tid matches no stored row changes nothing.
      protected override fun createQuery(): String = "UPDATE OR IGNORE `tts_categories` SET `tid` = ?,`uuid` = ?,`chinese_name` = ?,`english_name` = ?,`taxonomy_link` = ?,`category` = ?,`article_preview` = ?,`category_icon_original` = ?,`category_icon_1x1` = ? WHERE `tid` = ?"

      // Parameters 1 to 9 are bound exactly as in the insert adapter and must stay in step with
      // the SET list, then the key is bound again at 10.
      protected override fun bind(statement: SQLiteStatement, entity: TTSCategoryEntity) {
        statement.bindText(1, entity.tid)
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUuid)
        }
        val _tmpChineseName: String? = entity.chineseName
        if (_tmpChineseName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpChineseName)
        }
        val _tmpEnglishName: String? = entity.englishName
        if (_tmpEnglishName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEnglishName)
        }
        val _tmpTaxonomyLink: String? = entity.taxonomyLink
        if (_tmpTaxonomyLink == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTaxonomyLink)
        }
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCategory)
        }
        val _tmpArticlePreview: String? = entity.articlePreview
        if (_tmpArticlePreview == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpArticlePreview)
        }
        val _tmpCategoryIconOriginal: String? = entity.categoryIconOriginal
        if (_tmpCategoryIconOriginal == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCategoryIconOriginal)
        }
        val _tmpCategoryIcon1x1: String? = entity.categoryIcon1x1
        if (_tmpCategoryIcon1x1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCategoryIcon1x1)
        }
        // The WHERE key comes from the same entity.tid as parameter 1, so an update can never move
        // a row to a different key.
        statement.bindText(10, entity.tid)
      }
    }
  }

  /**
   * Runs on a writer connection inside a transaction. A source that matches no row deletes nothing
   * and raises no error.
   */
  public override fun deleteAllBySourceName(source: String) {
    // Each row keeps its source in category, so only rows whose category equals source exactly
    // are deleted.
    val _sql: String = "DELETE FROM tts_categories WHERE category = ?"
    return performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, source)
          // step executes the DELETE, and its return value is not used because a delete yields no
          // rows.
          _stmt.step()
        } finally {
          // Closing in finally frees the prepared statement even when binding or stepping throws.
          _stmt.close()
        }
      }
    })
  }

  /**
   * Room reruns this query and emits a new list after every write to tts_categories, so collectors
   * see later inserts, updates and deletes. An empty table emits an empty list.
   */
  public override fun getAll(): Flow<List<TTSCategoryEntity>> {
    val _sql: String = "SELECT * FROM tts_categories"
    return createFlow(__db, true, arrayOf("tts_categories"), object :
        Function1<SQLiteConnection, List<TTSCategoryEntity>> {
      public override fun invoke(_connection: SQLiteConnection): List<TTSCategoryEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Column indexes are looked up by name once per run, before the row loop. If a column is
          // missing, the lookup throws rather than reading the wrong slot.
          val _columnIndexOfTid: Int = getColumnIndexOrThrow(_stmt, "tid")
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
          val _columnIndexOfChineseName: Int = getColumnIndexOrThrow(_stmt, "chinese_name")
          val _columnIndexOfEnglishName: Int = getColumnIndexOrThrow(_stmt, "english_name")
          val _columnIndexOfTaxonomyLink: Int = getColumnIndexOrThrow(_stmt, "taxonomy_link")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
          val _columnIndexOfArticlePreview: Int = getColumnIndexOrThrow(_stmt, "article_preview")
          val _columnIndexOfCategoryIconOriginal: Int = getColumnIndexOrThrow(_stmt, "category_icon_original")
          val _columnIndexOfCategoryIcon1x1: Int = getColumnIndexOrThrow(_stmt, "category_icon_1x1")
          val _result: MutableList<TTSCategoryEntity> = mutableListOf<TTSCategoryEntity>()
          // Each step moves to the next row, and it returns false after the last row, which ends
          // the loop.
          while (_stmt.step()) {
            val _item: TTSCategoryEntity
            val _tmpTid: String
            // tid is read without a null check because the entity requires a non-null tid.
            _tmpTid = _stmt.getText(_columnIndexOfTid)
            val _tmpUuid: String?
            if (_stmt.isNull(_columnIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _stmt.getText(_columnIndexOfUuid)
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
            val _tmpTaxonomyLink: String?
            if (_stmt.isNull(_columnIndexOfTaxonomyLink)) {
              _tmpTaxonomyLink = null
            } else {
              _tmpTaxonomyLink = _stmt.getText(_columnIndexOfTaxonomyLink)
            }
            val _tmpCategory: String?
            if (_stmt.isNull(_columnIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            }
            val _tmpArticlePreview: String?
            if (_stmt.isNull(_columnIndexOfArticlePreview)) {
              _tmpArticlePreview = null
            } else {
              _tmpArticlePreview = _stmt.getText(_columnIndexOfArticlePreview)
            }
            val _tmpCategoryIconOriginal: String?
            if (_stmt.isNull(_columnIndexOfCategoryIconOriginal)) {
              _tmpCategoryIconOriginal = null
            } else {
              _tmpCategoryIconOriginal = _stmt.getText(_columnIndexOfCategoryIconOriginal)
            }
            val _tmpCategoryIcon1x1: String?
            if (_stmt.isNull(_columnIndexOfCategoryIcon1x1)) {
              _tmpCategoryIcon1x1 = null
            } else {
              _tmpCategoryIcon1x1 = _stmt.getText(_columnIndexOfCategoryIcon1x1)
            }
            // The arguments are positional, so they must follow the entity constructor's parameter
            // order.
            _item = TTSCategoryEntity(_tmpTid,_tmpUuid,_tmpChineseName,_tmpEnglishName,_tmpTaxonomyLink,_tmpCategory,_tmpArticlePreview,_tmpCategoryIconOriginal,_tmpCategoryIcon1x1)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Inserts every entity in one transaction and returns one row id per input, in input order. A
   * row skipped by OR IGNORE gets -1, and an empty array returns an empty list.
   */
  public override suspend fun insert(item: Array<out TTSCategoryEntity>): List<Long> = performSuspending(__db, false, true, object : Function1<SQLiteConnection, List<Long>> {
    public override fun invoke(_connection: SQLiteConnection): List<Long> = __insertAdapterOfTTSCategoryEntity.insertAndReturnIdsList(_connection, item)
  })

  /**
   * handleMultiple runs the UPDATE once per entity inside one transaction. Nothing is returned, so
   * the caller cannot tell which entities matched a stored row.
   */
  public override suspend fun update(item: Array<out TTSCategoryEntity>): Unit = performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      __updateAdapterOfTTSCategoryEntity.handleMultiple(_connection, item)
    }
  })

  /**
   * This list overload behaves the same as the array insert, including -1 for each skipped row.
   */
  public override suspend fun insert(items: List<TTSCategoryEntity>): List<Long> = performSuspending(__db, false, true, object : Function1<SQLiteConnection, List<Long>> {
    public override fun invoke(_connection: SQLiteConnection): List<Long> = __insertAdapterOfTTSCategoryEntity.insertAndReturnIdsList(_connection, items)
  })

  /**
   * This list overload behaves the same as the array update, and an empty list updates nothing.
   */
  public override suspend fun update(items: List<TTSCategoryEntity>): Unit = performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      __updateAdapterOfTTSCategoryEntity.handleMultiple(_connection, items)
    }
  })

  public companion object {
    // The list is empty because every column is bound and read as plain text, so no type
    // converters are needed.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
