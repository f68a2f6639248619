/*
 * Stores and reads SocialLinkEntity rows in the social_link table. An insert adapter and an update
 * adapter built in init hold the write SQL, and the suspend insert and update overloads run them
 * in a write transaction. getSocialLinksByCategory returns a Flow that re-queries whenever
 * social_link is reported as changed. deleteAllByCategory runs its delete blocking on the caller's
 * thread. Each read and each delete prepares its own statement and closes it in finally.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.SocialLinkEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class SocialLinkDao_Impl(
  __db: RoomDatabase,
) : SocialLinkDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSocialLinkEntity: EntityInsertAdapter<SocialLinkEntity>

  private val __updateAdapterOfSocialLinkEntity: EntityDeleteOrUpdateAdapter<SocialLinkEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSocialLinkEntity = object : EntityInsertAdapter<SocialLinkEntity>() {
      // nullif(?, 0) sends NULL in place of an id of 0, which leaves the id for the table to fill,
      // while a nonzero id such as 7 is inserted as given, or the row is skipped if it conflicts.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `social_link` (`title`,`category`,`link`,`icon`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

      public override fun bind(statement: SQLiteStatement, entity: SocialLinkEntity) {
        statement.bindText(1, entity.title)
        statement.bindText(2, entity.category)
        statement.bindText(3, entity.link)
        statement.bindText(4, entity.icon)
        statement.bindLong(5, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSocialLinkEntity = object : EntityDeleteOrUpdateAdapter<SocialLinkEntity>() {
      public override fun createQuery(): String = "UPDATE OR IGNORE `social_link` SET `title` = ?,`category` = ?,`link` = ?,`icon` = ?,`id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: SocialLinkEntity) {
        statement.bindText(1, entity.title)
        statement.bindText(2, entity.category)
        statement.bindText(3, entity.link)
        statement.bindText(4, entity.icon)
        statement.bindLong(5, entity.id.toLong())
        // Parameter 6 feeds WHERE `id` = ?, so an entity whose id field is still 0 updates nothing
        // unless a stored row has id 0.
        statement.bindLong(6, entity.id.toLong())
      }
    }
  }

  public override
      /**
       * All items are inserted in one transaction, and the result holds one entry per item in
       * input order.
       */
      suspend fun insert(item: Array<out SocialLinkEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSocialLinkEntity.insertAndReturnIdsList(_connection, item)
  }


  /**
   * The update runs once per item inside one transaction, and items with no matching id change
   * nothing.
   */
  public override suspend fun update(item: Array<out SocialLinkEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSocialLinkEntity.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<SocialLinkEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSocialLinkEntity.insertAndReturnIdsList(_connection, items)
  }


  public override suspend fun update(items: List<SocialLinkEntity>): Unit = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSocialLinkEntity.handleMultiple(_connection, items)
  }

  /**
   * With LIKE, % and _ in the category act as wildcards and ASCII case is ignored, so "Home" also
   * matches "home".
   */
  public override fun getSocialLinksByCategory(category: String): Flow<List<SocialLinkEntity>> {
    val _sql: String = "SELECT * FROM social_link WHERE category LIKE ?"
    return createFlow(__db, false, arrayOf("social_link")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<SocialLinkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SocialLinkEntity
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          _item = SocialLinkEntity(_tmpTitle,_tmpCategory,_tmpLink,_tmpIcon)
          // id is not a constructor argument, so it is assigned after construction. The stored
          // integer is narrowed with toInt, which keeps only its low 32 bits.
          _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The delete runs in a write transaction on the calling thread, which stays blocked until the
   * statement finishes. The single step() performs the DELETE, and the removed-row count is not
   * read.
   */
  public override fun deleteAllByCategory(category: String) {
    val _sql: String = "DELETE FROM social_link WHERE category LIKE ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is empty because every field is bound as plain text or integer, without a type converter.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
