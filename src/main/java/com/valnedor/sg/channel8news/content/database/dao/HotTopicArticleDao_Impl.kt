/*
 * Stores and reads hot-topic article rows in the hot_topic_article table through Room's
 * SQLiteConnection API. Each public method hands its work to performSuspending, which supplies a
 * connection. A companion helper then either runs one of the two adapters built in the constructor
 * or prepares raw SQL itself. The adapters hold the INSERT and UPDATE text and copy entity fields
 * onto numbered placeholders, and the read path maps result columns back into
 * HotTopicArticleEntity objects. The helpers reach the adapters only through the DAO instance
 * passed in, so the constructor must set both adapter fields before any call.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.HotTopicArticleEntity
import kotlin.reflect.KClass

@Suppress("ktlint")
public class HotTopicArticleDao_Impl : HotTopicArticleDao {
  private val db: RoomDatabase

  private val insertAdapterOfHotTopicArticleEntity: EntityInsertAdapter<HotTopicArticleEntity>

  private val updateAdapterOfHotTopicArticleEntity: EntityDeleteOrUpdateAdapter<HotTopicArticleEntity>

  public constructor(db: RoomDatabase) {
    this.db = db
    this.insertAdapterOfHotTopicArticleEntity = object : EntityInsertAdapter<HotTopicArticleEntity>() {
      // OR IGNORE makes SQLite skip, without an error, any entity whose row would break a
      // constraint such as a duplicate key. Re-inserting a known article therefore leaves the
      // stored row untouched, and update is the way to change it.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `hot_topic_article` (`id`,`title`,`hot_topic_uuid`,`release_date`) VALUES (?,?,?,?)"

      // Placeholder numbers follow the column list in the query: id, title, hot_topic_uuid,
      // release_date. Reordering either side puts values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: HotTopicArticleEntity) {
        statement.bindText(1, entity.id)
        // title is the only nullable field, so a null title is written as SQL NULL instead of
        // text.
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        statement.bindText(3, entity.topic)
        statement.bindLong(4, entity.releaseDate)
      }
    }
    this.updateAdapterOfHotTopicArticleEntity = object : EntityDeleteOrUpdateAdapter<HotTopicArticleEntity>() {
      public override fun createQuery(): String = "UPDATE OR IGNORE `hot_topic_article` SET `id` = ?,`title` = ?,`hot_topic_uuid` = ?,`release_date` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: HotTopicArticleEntity) {
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        statement.bindText(3, entity.topic)
        statement.bindLong(4, entity.releaseDate)
        // Placeholder 5 is the WHERE key and gets the same id as placeholder 1, so the key column
        // is rewritten with its own value. An entity whose id matches no row changes nothing.
        statement.bindText(5, entity.id)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, so all entities in one call are
   * written together and an exception rolls the whole batch back.
   */
  public override suspend fun insert(vararg item: HotTopicArticleEntity): List<Long> = performSuspending(db, false, true) { _connection -> HotTopicArticleDao_Impl.insertArrayStatement(this@HotTopicArticleDao_Impl, item, _connection) }

  public override suspend fun insert(items: List<HotTopicArticleEntity>): List<Long> = performSuspending(db, false, true) { _connection -> HotTopicArticleDao_Impl.insertListStatement(this@HotTopicArticleDao_Impl, items, _connection) }

  public override suspend fun update(vararg item: HotTopicArticleEntity): Unit = performSuspending(db, false, true) { _connection -> HotTopicArticleDao_Impl.updateArrayStatement(this@HotTopicArticleDao_Impl, item, _connection) }

  public override suspend fun update(items: List<HotTopicArticleEntity>): Unit = performSuspending(db, false, true) { _connection -> HotTopicArticleDao_Impl.updateListStatement(this@HotTopicArticleDao_Impl, items, _connection) }

  public override suspend fun getHotTopicArticles(topicUuid: String): List<HotTopicArticleEntity> = performSuspending(db, true, false) { _connection -> HotTopicArticleDao_Impl.queryArticlesByTopicStatement(topicUuid, _connection) }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()

    /**
     * Here `_connection` is the DAO instance, used to reach its adapters, and `connection` is the
     * SQLite connection; the other helpers use the same naming.
     */
    private fun insertArrayStatement(_connection: HotTopicArticleDao_Impl, entitys: Array<out HotTopicArticleEntity>, `connection`: SQLiteConnection): List<Long> = insertArrayLambda(_connection, entitys, `connection`)

    private fun insertListStatement(_connection: HotTopicArticleDao_Impl, entitys: List<HotTopicArticleEntity>,
        `connection`: SQLiteConnection): List<Long> = insertListLambda(_connection, entitys, `connection`)

    // Latest three articles of the given hot topic, newest first
    private fun queryArticlesByTopicStatement(topicUuid: String, `connection`: SQLiteConnection):
        List<HotTopicArticleEntity> = queryArticlesByTopicLambda(
        "\n        SELECT * FROM hot_topic_article \nWHERE hot_topic_uuid = ?\nORDER BY release_date DESC\nLIMIT 3\n",
        topicUuid, `connection`)

    private fun updateArrayStatement(_connection: HotTopicArticleDao_Impl,
        entitys: Array<out HotTopicArticleEntity>, `connection`: SQLiteConnection): Unit = updateArrayLambda(_connection, entitys, `connection`)

    private fun updateListStatement(_connection: HotTopicArticleDao_Impl,
        entitys: List<HotTopicArticleEntity>, `connection`: SQLiteConnection): Unit = updateListLambda(_connection, entitys, `connection`)

    private fun queryArticlesByTopicLambda(sql: String, topicUuid: String,
        `connection`: SQLiteConnection): List<HotTopicArticleEntity> {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        _stmt.bindText(1, topicUuid)
        // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if the
        // result set lacks a column, so a renamed column fails here rather than partway through
        // reading.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "hot_topic_uuid")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _result: MutableList<HotTopicArticleEntity> = mutableListOf()
        // Each step moves to the next row until none remain. With LIMIT 3 and DESC order, articles
        // dated 10, 50, 30, 20 and 40 yield 50, 40 and 30, and an unknown topic yields an empty
        // list.
        while (_stmt.step()) {
          val _item: HotTopicArticleEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // Only title is checked for NULL; the other columns are read directly as non-null
          // values.
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTopic: String
          _tmpTopic = _stmt.getText(_columnIndexOfTopic)
          val _tmpReleaseDate: Long
          _tmpReleaseDate = _stmt.getLong(_columnIndexOfReleaseDate)
          _item = HotTopicArticleEntity(_tmpId,_tmpTitle,_tmpTopic,_tmpReleaseDate)
          _result.add(_item)
        }
        return _result
      } finally {
        // Runs even when binding or reading throws, so the prepared statement is always released.
        _stmt.close()
      }
    }

    /**
     * The adapter runs its INSERT for each entity on the given connection and collects the
     * resulting row ids into the returned list.
     */
    private fun insertArrayLambda(_connection: HotTopicArticleDao_Impl, entitys: Array<out
        HotTopicArticleEntity>, `connection`: SQLiteConnection): List<Long> =
        _connection.insertAdapterOfHotTopicArticleEntity.insertAndReturnIdsList(connection,
        entitys)

    private fun insertListLambda(_connection: HotTopicArticleDao_Impl, entitys: List<HotTopicArticleEntity>,
        `connection`: SQLiteConnection): List<Long> = _connection.insertAdapterOfHotTopicArticleEntity.insertAndReturnIdsList(connection, entitys)

    /**
     * handleMultiple binds and runs the UPDATE for each entity. This function returns nothing, so
     * callers learn no count of changed rows.
     */
    private fun updateArrayLambda(_connection: HotTopicArticleDao_Impl, entitys: Array<out
        HotTopicArticleEntity>, `connection`: SQLiteConnection) {
        _connection.updateAdapterOfHotTopicArticleEntity.handleMultiple(connection,
        entitys)
    }

    private fun updateListLambda(_connection: HotTopicArticleDao_Impl, entitys: List<HotTopicArticleEntity>, `connection`: SQLiteConnection) {
        _connection.updateAdapterOfHotTopicArticleEntity.handleMultiple(connection, entitys)
    }
  }
}
