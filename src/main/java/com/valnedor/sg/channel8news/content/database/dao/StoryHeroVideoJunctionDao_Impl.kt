/*
 * Stores and removes the links between stories and hero videos in story_hero_video_junction, one
 * row per story_id and hero_video_id pair. The constructor builds one insert adapter and one
 * update adapter from the database, and the insert and update methods pass their arrays or lists
 * to them. The two delete methods prepare their own statements. Every method runs with the
 * read-only flag false and the transaction flag true, so all the rows of one call are written in a
 * single transaction.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.entities.StoryHeroVideoJunction
import kotlin.reflect.KClass

public class StoryHeroVideoJunctionDao_Impl(
  __db: RoomDatabase,
) : StoryHeroVideoJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStoryHeroVideoJunction: EntityInsertAdapter<StoryHeroVideoJunction>

  private val __updateAdapterOfStoryHeroVideoJunction: EntityDeleteOrUpdateAdapter<StoryHeroVideoJunction>

  init {
    this.__db = __db
    // OR IGNORE makes a pair that breaks a table constraint be skipped instead of failing the
    // whole batch.
    this.__insertAdapterOfStoryHeroVideoJunction = object : EntityInsertAdapter<StoryHeroVideoJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `story_hero_video_junction` (`story_id`,`hero_video_id`) VALUES (?,?)"

      // Placeholders are numbered from 1: the story id goes to 1 and the video id to 2.
      protected override fun bind(statement: SQLiteStatement, entity: StoryHeroVideoJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.videoId)
      }
    }
    this.__updateAdapterOfStoryHeroVideoJunction = object : EntityDeleteOrUpdateAdapter<StoryHeroVideoJunction>() {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `story_hero_video_junction` SET `story_id` = ?,`hero_video_id` = ? WHERE `story_id` = ? AND `hero_video_id` = ?"

      // The same two values fill both SET and WHERE. Only a row that already holds this exact pair
      // matches, and it is written back with the values it already has.
      protected override fun bind(statement: SQLiteStatement, entity: StoryHeroVideoJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.videoId)
        statement.bindText(3, entity.storyId)
        statement.bindText(4, entity.videoId)
      }
    }
  }

  public override suspend fun insert(item: Array<out StoryHeroVideoJunction>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfStoryHeroVideoJunction.insertAndReturnIdsList(_connection, item)
      }

  public override suspend fun insert(items: List<StoryHeroVideoJunction>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfStoryHeroVideoJunction.insertAndReturnIdsList(_connection, items)
      }

  public override suspend fun update(item: Array<out StoryHeroVideoJunction>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfStoryHeroVideoJunction.handleMultiple(_connection, item)
    }
  }

  public override suspend fun update(items: List<StoryHeroVideoJunction>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfStoryHeroVideoJunction.handleMultiple(_connection, items)
    }
  }

  public override fun deleteUnused() {
    // Removes links whose story id matches no id in the story table. The newline and spaces inside
    // the SQL are only whitespace.
    val _sql: String = "DELETE FROM story_hero_video_junction WHERE story_id \n        NOT IN (SELECT DISTINCT id FROM story)"
    // Unlike the other methods this one does not suspend, so the calling thread waits until the
    // delete finishes.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByStoryId(storyId: String): Unit {
    // IN with one bound value works as equality: for "s1", every link of story s1 is removed,
    // whatever its video.
    val _sql: String = "DELETE FROM story_hero_video_junction WHERE story_id IN (?)"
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
     * The list is empty because both columns are bound as plain text, so no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
