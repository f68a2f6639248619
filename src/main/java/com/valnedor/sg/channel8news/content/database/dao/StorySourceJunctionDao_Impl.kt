/*
 * Keeps the story-to-source links in story_source_junction, one row per story_id and source_id
 * pair. The init block sets up an insert adapter and an update adapter once, and the insert and
 * update methods reuse them for each array or list. The two delete methods prepare, run and close
 * their own statement. Every method opens a writable transaction on the database, so the rows of
 * one call are committed together.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.StorySourceJunction
import kotlin.reflect.KClass

public class StorySourceJunctionDao_Impl(
  __db: RoomDatabase,
) : StorySourceJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStorySourceJunction: EntityInsertAdapter<StorySourceJunction>

  private val __updateAdapterOfStorySourceJunction: EntityDeleteOrUpdateAdapter<StorySourceJunction>

  init {
    this.__db = __db
    // With OR IGNORE, a pair that breaks a table constraint is skipped, and the other rows of the
    // batch are still inserted.
    this.__insertAdapterOfStorySourceJunction = object : EntityInsertAdapter<StorySourceJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `story_source_junction` (`story_id`,`source_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StorySourceJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.sourceId)
      }
    }
    this.__updateAdapterOfStorySourceJunction = object : EntityDeleteOrUpdateAdapter<StorySourceJunction>() {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `story_source_junction` SET `story_id` = ?,`source_id` = ? WHERE `story_id` = ? AND `source_id` = ?"

      // Positions 1 and 2 give the new values and positions 3 and 4 find the row. Because all four
      // come from the same entity, a matched row keeps its values.
      protected override fun bind(statement: SQLiteStatement, entity: StorySourceJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.sourceId)
        statement.bindText(3, entity.storyId)
        statement.bindText(4, entity.sourceId)
      }
    }
  }

  public override suspend fun insert(item: Array<out StorySourceJunction>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfStorySourceJunction.insertAndReturnIdsList(_connection, item)
      }

  public override suspend fun insert(items: List<StorySourceJunction>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfStorySourceJunction.insertAndReturnIdsList(_connection, items)
      }

  public override suspend fun update(item: Array<out StorySourceJunction>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfStorySourceJunction.handleMultiple(_connection, item)
    }
  }

  public override suspend fun update(items: List<StorySourceJunction>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfStorySourceJunction.handleMultiple(_connection, items)
    }
  }

  public override fun deleteUnused() {
    // Deletes every link whose story id is absent from story.id, for example links left behind
    // after their story was removed.
    val _sql: String = "DELETE FROM story_source_junction WHERE story_id \n        NOT IN (SELECT DISTINCT id FROM story)"
    // The call blocks the caller's thread instead of suspending.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        // The statement is closed in finally, so it is released even when step throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByStoryId(storyId: String): Unit {
    // A single value inside IN means equality: deleteByStoryId("s1") clears every source link of
    // story s1.
    val _sql: String = "DELETE FROM story_source_junction WHERE story_id IN (?)"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, storyId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converters are needed, since the two columns hold text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
