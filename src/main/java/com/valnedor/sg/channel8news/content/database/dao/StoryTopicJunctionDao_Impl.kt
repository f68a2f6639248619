package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.valnedor.sg.channel8news.content.database.entities.StoryTopicJunction

import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StoryTopicJunctionDao_Impl(
  __db: RoomDatabase,
) : StoryTopicJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStoryTopicJunction: EntityInsertAdapter<StoryTopicJunction>

  private val __updateAdapterOfStoryTopicJunction: EntityDeleteOrUpdateAdapter<StoryTopicJunction>
  init {
    this.__db = __db
    this.__insertAdapterOfStoryTopicJunction = object : EntityInsertAdapter<StoryTopicJunction>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `story_topic` (`story_id`,`topic_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryTopicJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.topicId)
      }
    }
    this.__updateAdapterOfStoryTopicJunction = object :
        EntityDeleteOrUpdateAdapter<StoryTopicJunction>() {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `story_topic` SET `story_id` = ?,`topic_id` = ? WHERE `story_id` = ? AND `topic_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryTopicJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.topicId)
        statement.bindText(3, entity.storyId)
        statement.bindText(4, entity.topicId)
      }
    }
  }

  public override suspend fun deleteByStoryId(storyId: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM story_topic WHERE story_id LIKE ?"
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
          DELETE FROM story_topic WHERE story_id 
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

  public override suspend fun deleteByTopicId(topicId: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String =
        """
        DELETE FROM story_topic 
                WHERE topic_id LIKE ?
        """.trimIndent()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, topicId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteByStoryIdAndTopicId(storyId: String, topicId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM story_topic WHERE story_id = ? AND topic_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, storyId)
      _stmt.bindText(2, topicId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insert(vararg item: StoryTopicJunction): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStoryTopicJunction.insertAndReturnIdsList(_connection, item)
    }
  }

  public override suspend fun update(vararg item: StoryTopicJunction): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfStoryTopicJunction.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<StoryTopicJunction>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStoryTopicJunction.insertAndReturnIdsList(_connection, items)
    }
  }

  public override suspend fun update(items: List<StoryTopicJunction>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfStoryTopicJunction.handleMultiple(_connection, items)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
