package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.valnedor.sg.channel8news.content.database.entities.StorySponsorJunction

import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StorySponsorJunctionDao_Impl(
  __db: RoomDatabase,
) : StorySponsorJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStorySponsorJunction: EntityInsertAdapter<StorySponsorJunction>

  private val __updateAdapterOfStorySponsorJunction: EntityDeleteOrUpdateAdapter<StorySponsorJunction>
  init {
    this.__db = __db
    this.__insertAdapterOfStorySponsorJunction = object :
        EntityInsertAdapter<StorySponsorJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `story_sponsor_junction` (`story_id`,`sponsor_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StorySponsorJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.sponsorId)
      }
    }
    this.__updateAdapterOfStorySponsorJunction = object :
        EntityDeleteOrUpdateAdapter<StorySponsorJunction>() {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `story_sponsor_junction` SET `story_id` = ?,`sponsor_id` = ? WHERE `story_id` = ? AND `sponsor_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StorySponsorJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.sponsorId)
        statement.bindText(3, entity.storyId)
        statement.bindText(4, entity.sponsorId)
      }
    }
  }

  override suspend fun deleteByStoryId(storyId: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM story_sponsor_junction WHERE story_id IN (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteUnused() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String =
          """
          DELETE FROM story_sponsor_junction WHERE story_id 
                  NOT IN (SELECT DISTINCT id FROM story)
          """.trimIndent()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insert(vararg item: StorySponsorJunction): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStorySponsorJunction.insertAndReturnIdsList(_connection, item)
    }
  }

  public override suspend fun update(vararg item: StorySponsorJunction): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfStorySponsorJunction.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<StorySponsorJunction>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStorySponsorJunction.insertAndReturnIdsList(_connection, items)
    }
  }

  public override suspend fun update(items: List<StorySponsorJunction>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfStorySponsorJunction.handleMultiple(_connection, items)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
