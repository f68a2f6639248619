/*
 * Stores and reads NavigationMenuEntity rows in the navigation_menu table of a RoomDatabase by
 * binding entity fields to positional SQL parameters and reading rows back by column name. Two
 * statement adapters are built once in init and hold the insert and update SQL. The suspend insert
 * and update overloads hand an array or list to them inside performSuspending, which opens a write
 * transaction. The two queries return Flows through createFlow, which re-runs the query block
 * whenever navigation_menu is reported as changed. deleteAllByCategory runs its delete blocking on
 * the calling thread, and every path prepares its own SQLiteStatement and closes it in a finally
 * block.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Every write goes through the two adapters, which are assigned once in init and never replaced,
 * so all writes from one instance share the same SQL text.
 */
@Suppress("UNCHECKED_CAST")
public class NavigationMenuDao_Impl(
  __db: RoomDatabase,
) : NavigationMenuDao {
  /**
   * Supplies the connection for every performSuspending, performBlocking and createFlow call
   * below.
   */
  private val __db: RoomDatabase

  /**
   * With INSERT OR IGNORE, a row whose insert hits a constraint conflict, such as an id already
   * present, is skipped without an error instead of replacing the stored row.
   */
  private val __insertAdapterOfNavigationMenuEntity: EntityInsertAdapter<NavigationMenuEntity>

  /**
   * Updates match rows on id, so an entity whose id is not stored changes nothing, and OR IGNORE
   * skips a row whose new values would break a constraint.
   */
  private val __updateAdapterOfNavigationMenuEntity: EntityDeleteOrUpdateAdapter<NavigationMenuEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfNavigationMenuEntity = object : EntityInsertAdapter<NavigationMenuEntity>() {
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `navigation_menu` (`id`,`uuid`,`name`,`english_name`,`image`,`category`,`content_id`,`icon_url`,`screen_mode`,`index`,`is_web_view`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions must stay in step with the column list in createQuery, because a
      // reordering on one side only would write values into the wrong columns.
      public override fun bind(statement: SQLiteStatement, entity: NavigationMenuEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.uuid)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.englishName)
        statement.bindText(5, entity.image)
        statement.bindText(6, entity.category)
        // contentId and screenMode are the only nullable fields, so only they can get bindNull,
        // and every other text field is bound as non-null.
        val _tmpContentId: String? = entity.contentId
        if (_tmpContentId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpContentId)
        }
        statement.bindText(8, entity.icon)
        val _tmpScreenMode: String? = entity.screenMode
        if (_tmpScreenMode == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpScreenMode)
        }
        statement.bindLong(10, entity.index.toLong())
        // isWebView is stored as an integer, with true written as 1 and false as 0, and the
        // readers map any nonzero value back to true.
        val _tmp: Int = if (entity.isWebView) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindText(12, entity.url)
      }
    }
    this.__updateAdapterOfNavigationMenuEntity = object : EntityDeleteOrUpdateAdapter<NavigationMenuEntity>() {
      public override fun createQuery(): String = "UPDATE OR IGNORE `navigation_menu` SET `id` = ?,`uuid` = ?,`name` = ?,`english_name` = ?,`image` = ?,`category` = ?,`content_id` = ?,`icon_url` = ?,`screen_mode` = ?,`index` = ?,`is_web_view` = ?,`url` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: NavigationMenuEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.uuid)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.englishName)
        statement.bindText(5, entity.image)
        statement.bindText(6, entity.category)
        val _tmpContentId: String? = entity.contentId
        if (_tmpContentId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpContentId)
        }
        statement.bindText(8, entity.icon)
        val _tmpScreenMode: String? = entity.screenMode
        if (_tmpScreenMode == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpScreenMode)
        }
        statement.bindLong(10, entity.index.toLong())
        val _tmp: Int = if (entity.isWebView) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindText(12, entity.url)
        // The thirteenth parameter feeds WHERE `id` = ?, so the row is found by the entity's id,
        // and because parameter 1 writes that same id, the id never changes through this path.
        statement.bindText(13, entity.id)
      }
    }
  }

  public override
      /**
       * One transaction covers the whole array, so if a bind or step throws, the earlier rows in
       * the same call roll back. The result holds one entry per item, in input order.
       */
      suspend fun insert(item: Array<out NavigationMenuEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfNavigationMenuEntity.insertAndReturnIdsList(_connection, item)
  }


  /**
   * The update statement runs once per item inside one transaction, and items with no matching id
   * are skipped silently because the changed-row count is discarded.
   */
  public override suspend fun update(item: Array<out NavigationMenuEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfNavigationMenuEntity.handleMultiple(_connection, item)
  }

  /**
   * Has the same behaviour as the array overload, for callers that already hold a List.
   */
  public override suspend fun insert(items: List<NavigationMenuEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfNavigationMenuEntity.insertAndReturnIdsList(_connection, items)
  }


  public override suspend fun update(items: List<NavigationMenuEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfNavigationMenuEntity.handleMultiple(_connection, items)
  }

  /**
   * The category goes through LIKE, so % and _ in the argument act as wildcards and ASCII letters
   * match regardless of case. For example, "news%" matches "News" and "newsletter".
   */
  public override fun getNavigationMenuListByCategory(category: String):
      Flow<List<NavigationMenuEntity>> {
    val _sql: String = "SELECT * FROM navigation_menu WHERE category LIKE ?"
    // The SQL string is built once outside the block. Each reported change to navigation_menu
    // makes the Flow run this block again and emit a new list.
    return createFlow(__db, false, arrayOf("navigation_menu")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        // Column positions are looked up by name once per run, before stepping, so a missing
        // column throws instead of reading a wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEnglishName: Int = getColumnIndexOrThrow(_stmt, "english_name")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon_url")
        val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
        val _columnIndexOfIsWebView: Int = getColumnIndexOrThrow(_stmt, "is_web_view")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _result: MutableList<NavigationMenuEntity> = mutableListOf()
        // step() returns false after the last row, so a category with no matches emits an empty
        // list, not null.
        while (_stmt.step()) {
          val _item: NavigationMenuEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEnglishName: String
          _tmpEnglishName = _stmt.getText(_columnIndexOfEnglishName)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpContentId: String?
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmpContentId = null
          } else {
            _tmpContentId = _stmt.getText(_columnIndexOfContentId)
          }
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpScreenMode: String?
          if (_stmt.isNull(_columnIndexOfScreenMode)) {
            _tmpScreenMode = null
          } else {
            _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
          }
          val _tmpIndex: Int
          // Long.toInt keeps only the low 32 bits, so a stored index above Int.MAX_VALUE would
          // read back as a different, possibly negative, number.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpIsWebView: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsWebView).toInt()
          // Any nonzero stored value such as 1 or 2 reads as true, and only 0 reads as false.
          _tmpIsWebView = _tmp != 0
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          // The arguments are positional, so their order must match the NavigationMenuEntity
          // constructor parameters.
          _item = NavigationMenuEntity(_tmpId,_tmpUuid,_tmpName,_tmpEnglishName,_tmpImage,_tmpCategory,_tmpContentId,_tmpIcon,_tmpScreenMode,_tmpIndex,_tmpIsWebView,_tmpUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The IN list is built outside the Flow with one placeholder per uuid, so three uuids give IN
   * (?,?,?). An empty list appends no placeholders.
   */
  public override fun getNavigationMenuListByUUIds(uuids: List<String>): Flow<List<NavigationMenuEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM navigation_menu WHERE uuid IN (")
    val _inputSize: Int = uuids.size
    // One "?" per uuid
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("navigation_menu")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // _argIndex starts at 1 and advances once per uuid, so the k-th uuid binds to placeholder
        // k. The uuids list is iterated again on every re-run of the Flow. A duplicate uuid only
        // repeats a value, and a matching row is still returned once.
        for (_item: String in uuids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEnglishName: Int = getColumnIndexOrThrow(_stmt, "english_name")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon_url")
        val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
        val _columnIndexOfIsWebView: Int = getColumnIndexOrThrow(_stmt, "is_web_view")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _result: MutableList<NavigationMenuEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: NavigationMenuEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEnglishName: String
          _tmpEnglishName = _stmt.getText(_columnIndexOfEnglishName)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpContentId: String?
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmpContentId = null
          } else {
            _tmpContentId = _stmt.getText(_columnIndexOfContentId)
          }
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpScreenMode: String?
          if (_stmt.isNull(_columnIndexOfScreenMode)) {
            _tmpScreenMode = null
          } else {
            _tmpScreenMode = _stmt.getText(_columnIndexOfScreenMode)
          }
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpIsWebView: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsWebView).toInt()
          _tmpIsWebView = _tmp != 0
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          _item_1 = NavigationMenuEntity(_tmpId,_tmpUuid,_tmpName,_tmpEnglishName,_tmpImage,_tmpCategory,_tmpContentId,_tmpIcon,_tmpScreenMode,_tmpIndex,_tmpIsWebView,_tmpUrl)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is not suspend: performBlocking runs the delete in a write transaction on the calling
   * thread and blocks that thread until it finishes. The category uses LIKE matching, as in the
   * category query.
   */
  public override fun deleteAllByCategory(category: String) {
    val _sql: String = "DELETE FROM navigation_menu WHERE category LIKE ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        // A single step() executes the DELETE, and the number of removed rows is never read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is empty because every field is bound directly as text or integer, so no type converter
   * is involved.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
