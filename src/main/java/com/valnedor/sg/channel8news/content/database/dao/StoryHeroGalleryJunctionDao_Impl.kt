/*
 * Writes and prunes rows of story_hero_gallery_junction, each pairing a story id with a hero
 * gallery id. The init block builds one insert adapter and one update adapter; the insert and
 * update overloads pass arrays or lists to them inside a writable transaction. The two delete
 * methods prepare their SQL on each call and close the statement in finally, even when the step
 * throws.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import com.valnedor.sg.channel8news.content.database.entities.StoryHeroGalleryJunction

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class StoryHeroGalleryJunctionDao_Impl(
  __db: RoomDatabase,
) : StoryHeroGalleryJunctionDao {
  private val __db: RoomDatabase

  /**
   * OR IGNORE skips any item whose pair already exists, so re-inserting the same links leaves the
   * table unchanged instead of failing the batch.
   */
  private val __insertAdapterOfStoryHeroGalleryJunction:
      EntityInsertAdapter<StoryHeroGalleryJunction>

  private val __updateAdapterOfStoryHeroGalleryJunction:
      EntityDeleteOrUpdateAdapter<StoryHeroGalleryJunction>

  init {
    this.__db = __db
    this.__insertAdapterOfStoryHeroGalleryJunction = object : EntityInsertAdapter<StoryHeroGalleryJunction>() {
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `story_hero_gallery_junction` (`story_id`,`hero_gallery_id`) VALUES (?,?)"

      public override fun bind(statement: SQLiteStatement, entity: StoryHeroGalleryJunction) {
        statement.bindText(1, entity.storyId)
        // The entity's videoId property supplies the hero_gallery_id column.
        statement.bindText(2, entity.videoId)
      }
    }
    this.__updateAdapterOfStoryHeroGalleryJunction = object : EntityDeleteOrUpdateAdapter<StoryHeroGalleryJunction>() {
      public override fun createQuery(): String = "UPDATE OR IGNORE `story_hero_gallery_junction` SET `story_id` = ?,`hero_gallery_id` = ? WHERE `story_id` = ? AND `hero_gallery_id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: StoryHeroGalleryJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.videoId)
        // Parameters 3 and 4 fill the WHERE clause from the same entity, so an entity ("s1", "g1")
        // matches only the row ("s1", "g1") and rewrites it to those same values.
        statement.bindText(3, entity.storyId)
        statement.bindText(4, entity.videoId)
      }
    }
  }

  /**
   * false and true ask for a writable connection inside a transaction, so a failure partway rolls
   * back the earlier rows of the batch.
   */
  public override suspend fun insert(item: Array<out StoryHeroGalleryJunction>): List<Long> = performSuspending(__db, false, true) { __connection ->
    __insertAdapterOfStoryHeroGalleryJunction.insertAndReturnIdsList(__connection, item)
  }

  public override suspend fun update(items: Array<out StoryHeroGalleryJunction>) {
    return performSuspending(__db, false, true) { __connection ->
      __updateAdapterOfStoryHeroGalleryJunction.handleMultiple(__connection, items)
      // Unit discards the changed-row count that handleMultiple returns.
      Unit
    }
  }

  public override suspend fun insert(items: List<StoryHeroGalleryJunction>): List<Long> = performSuspending(__db, false, true) { __connection ->
    __insertAdapterOfStoryHeroGalleryJunction.insertAndReturnIdsList(__connection, items)
  }

  public override suspend fun update(items: List<StoryHeroGalleryJunction>) {
    return performSuspending(__db, false, true) { __connection ->
      __updateAdapterOfStoryHeroGalleryJunction.handleMultiple(__connection, items)
      Unit
    }
  }

  /**
   * Blocks the calling thread. With an empty story table every junction row is deleted. If
   * story.id holds any NULL, NOT IN matches nothing and no row is deleted.
   */
  public override fun deleteUnused(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM story_hero_gallery_junction WHERE story_id \n        NOT IN (SELECT DISTINCT id FROM story)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteByStoryId(storyId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM story_hero_gallery_junction WHERE story_id IN (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Every column is bound as plain text, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
