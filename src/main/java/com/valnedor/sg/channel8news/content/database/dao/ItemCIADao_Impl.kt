package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.ItemCIAEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as d89
import androidx.room.EntityDeleteOrUpdateAdapter as e53
import androidx.room.EntityInsertAdapter as g53

@Suppress("ConvertSecondaryConstructorToPrimary", "CanBeVal", "LocalVariableName",
    "PropertyName", "UNUSED_ANONYMOUS_PARAMETER")
@Generated(value = ["androidx.room.RoomProcessor"])
public class ItemCIADao_Impl : ItemCIADao {
  private val db: RoomDatabase

  private val insertAdapter: g53<ItemCIAEntity>

  private val updateAdapter: e53<ItemCIAEntity>

  public constructor(db: RoomDatabase) : super() {
    this.db = db
    this.insertAdapter = object : g53<ItemCIAEntity>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `itemcia` (`content_id`,`categories`,`publish_date`,`thumbnail`,`thumbnail_type`,`title`,`url`,`url_encrypted`,`click_through_url`,`click_tracker`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: d89, entity: ItemCIAEntity) {
        statement.bindText(1, entity.id)
        val _tmpCategories: String? = AppDBConverter.fromStringList(entity.categories)
        if (_tmpCategories == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCategories)
        }
        val _tmpPublishDate: String? = entity.publishDate
        if (_tmpPublishDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPublishDate)
        }
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumbnail)
        }
        val _tmpThumbnailType: String? = entity.thumbnailType
        if (_tmpThumbnailType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpThumbnailType)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitle)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUrl)
        }
        val _tmpUrlEncrypted: String? = entity.urlEncrypted
        if (_tmpUrlEncrypted == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUrlEncrypted)
        }
        val _tmpClickThroughUrl: String? = entity.clickThroughUrl
        if (_tmpClickThroughUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpClickThroughUrl)
        }
        val _tmpClickTrackerUrl: String? = entity.clickTrackerUrl
        if (_tmpClickTrackerUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpClickTrackerUrl)
        }
      }
    }
    this.updateAdapter = object : e53<ItemCIAEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `itemcia` SET `content_id` = ?,`categories` = ?,`publish_date` = ?,`thumbnail` = ?,`thumbnail_type` = ?,`title` = ?,`url` = ?,`url_encrypted` = ?,`click_through_url` = ?,`click_tracker` = ? WHERE `content_id` = ?"

      public override fun bind(statement: d89, entity: ItemCIAEntity) {
        statement.bindText(1, entity.id)
        val _tmpCategories: String? = AppDBConverter.fromStringList(entity.categories)
        if (_tmpCategories == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCategories)
        }
        val _tmpPublishDate: String? = entity.publishDate
        if (_tmpPublishDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPublishDate)
        }
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumbnail)
        }
        val _tmpThumbnailType: String? = entity.thumbnailType
        if (_tmpThumbnailType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpThumbnailType)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitle)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUrl)
        }
        val _tmpUrlEncrypted: String? = entity.urlEncrypted
        if (_tmpUrlEncrypted == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUrlEncrypted)
        }
        val _tmpClickThroughUrl: String? = entity.clickThroughUrl
        if (_tmpClickThroughUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpClickThroughUrl)
        }
        val _tmpClickTrackerUrl: String? = entity.clickTrackerUrl
        if (_tmpClickTrackerUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpClickTrackerUrl)
        }
        statement.bindText(11, entity.id)
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM itemcia"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override fun deleteUnused() {
    performBlocking(db, false, true) { _connection ->
      val _sql: String = """
        |DELETE FROM itemcia 
        |        WHERE content_id NOT IN
        |        (SELECT DISTINCT itemcia_id FROM ciaobjectdata_itemcia)
        """.trimMargin()
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  public override suspend fun insert(item: Array<out ItemCIAEntity>): List<Long> = performSuspending(db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun update(item: Array<out ItemCIAEntity>): Unit = performSuspending(db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<ItemCIAEntity>): List<Long> = performSuspending(db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<ItemCIAEntity>): Unit = performSuspending(db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, items)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
