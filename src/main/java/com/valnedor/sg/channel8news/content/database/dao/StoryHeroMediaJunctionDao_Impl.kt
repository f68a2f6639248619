/*
 * Stores and prunes story_hero_media_junction rows that link a story id to a media id. The
 * adapters created in init carry the insert and update SQL and bind the entity's two text fields.
 * The array and list overloads share these adapters, and each runs in one writable transaction.
 * The deletes build a fresh statement on every call and always close it, even on error.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import com.valnedor.sg.channel8news.content.database.entities.StoryHeroMediaJunction

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class StoryHeroMediaJunctionDao_Impl(
  __db: RoomDatabase,
) : StoryHeroMediaJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStoryHeroMediaJunction: EntityInsertAdapter<StoryHeroMediaJunction>

  private val __updateAdapterOfStoryHeroMediaJunction: EntityDeleteOrUpdateAdapter<StoryHeroMediaJunction>

  init {
    this.__db = __db
    this.__insertAdapterOfStoryHeroMediaJunction = object : EntityInsertAdapter<StoryHeroMediaJunction>() {
      // Duplicate story/media pairs are silently skipped by OR IGNORE rather than aborting the
      // other inserts.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `story_hero_media_junction` (`story_id`,`media_id`) VALUES (?,?)"

      public override fun bind(statement: SQLiteStatement, entity: StoryHeroMediaJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.mediaId)
      }
    }
    this.__updateAdapterOfStoryHeroMediaJunction = object : EntityDeleteOrUpdateAdapter<StoryHeroMediaJunction>() {
      public override fun createQuery(): String = "UPDATE OR IGNORE `story_hero_media_junction` SET `story_id` = ?,`media_id` = ? WHERE `story_id` = ? AND `media_id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: StoryHeroMediaJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.mediaId)
        // The WHERE clause reuses the entity's own keys, so only the row with the same story_id
        // and media_id is touched and its values stay the same.
        statement.bindText(3, entity.storyId)
        statement.bindText(4, entity.mediaId)
      }
    }
  }

  /**
   * A writable transaction wraps the batch, so an exception midway undoes rows already inserted by
   * this call.
   */
  public override suspend fun insert(item: Array<out StoryHeroMediaJunction>): List<Long> = performSuspending(__db, false, true) { __connection ->
    __insertAdapterOfStoryHeroMediaJunction.insertAndReturnIdsList(__connection, item)
  }

  public override suspend fun update(items: Array<out StoryHeroMediaJunction>) {
    return performSuspending(__db, false, true) { __connection ->
      __updateAdapterOfStoryHeroMediaJunction.handleMultiple(__connection, items)
      // The lambda needs a return value; Unit replaces the row count from handleMultiple.
      Unit
    }
  }

  public override suspend fun insert(items: List<StoryHeroMediaJunction>): List<Long> = performSuspending(__db, false, true) { __connection ->
    __insertAdapterOfStoryHeroMediaJunction.insertAndReturnIdsList(__connection, items)
  }

  public override suspend fun update(items: List<StoryHeroMediaJunction>) {
    return performSuspending(__db, false, true) { __connection ->
      __updateAdapterOfStoryHeroMediaJunction.handleMultiple(__connection, items)
      Unit
    }
  }

  /**
   * Blocks the caller. It removes every row when story is empty, and none if any story.id is NULL,
   * because NOT IN then never yields true.
   */
  public override fun deleteUnused(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM story_hero_media_junction WHERE story_id \n        NOT IN (SELECT DISTINCT id FROM story)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteByStoryId(storyId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM story_hero_media_junction WHERE story_id IN (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite numbers statement parameters from 1.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converters are listed because only text columns are bound.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
