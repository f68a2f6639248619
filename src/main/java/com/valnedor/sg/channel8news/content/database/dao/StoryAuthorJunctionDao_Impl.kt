/*
 * Writes links between stories and authors in the story_author table. Batch insert and update each
 * run one prebuilt adapter inside a write transaction, and two deletes remove every link for one
 * story or for one author. A link is identified only by its story_id and author_id pair, and both
 * are bound as non-null text.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.performSuspending

import androidx.room.RoomDatabase
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorJunction
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class StoryAuthorJunctionDao_Impl public constructor(
  __db: RoomDatabase,
) : StoryAuthorJunctionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStoryAuthorJunction: EntityInsertAdapter<StoryAuthorJunction>

  private val __updateAdapterOfStoryAuthorJunction: StatementExecutor<StoryAuthorJunction>

  init {
    this.__db = __db
    this.__insertAdapterOfStoryAuthorJunction = object : EntityInsertAdapter<StoryAuthorJunction>()
        {
      // A row that breaks a table constraint is skipped instead of aborting the rest of the batch.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `story_author` (`story_id`,`author_id`) VALUES (?,?)"

      public override fun bind(statement: SqliteStatement, entity: StoryAuthorJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.authorId)
      }
    }
    this.__updateAdapterOfStoryAuthorJunction = object : StatementExecutor<StoryAuthorJunction>() {
      // SET and WHERE take the same pair, so a matching row is rewritten with its own values, and
      // a pair with no row changes nothing.
      public override fun createQuery(): String = "UPDATE OR IGNORE `story_author` SET `story_id` = ?,`author_id` = ? WHERE `story_id` = ? AND `author_id` = ?"

      public override fun bind(statement: SqliteStatement, entity: StoryAuthorJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.authorId)
        statement.bindText(3, entity.storyId)
        statement.bindText(4, entity.authorId)
      }
    }
  }

  /**
   * Inserts the list in one transaction and returns one row id per link, in list order.
   */
  public override suspend fun insert(items: List<StoryAuthorJunction>): List<Long> =
      performSuspending(__db, false, true,
      { _connection: SqlConnection ->
        __insertAdapterOfStoryAuthorJunction.insertAndReturnIdsList(_connection, items as Collection<StoryAuthorJunction>)
      })

  public override suspend fun update(items: List<StoryAuthorJunction>): Unit =
      performSuspending(__db, false, true,
      { _connection: SqlConnection ->
        __updateAdapterOfStoryAuthorJunction.handleMultiple(_connection, items as Iterable<StoryAuthorJunction>)
        Unit
      })

  public override suspend fun insert(item: Array<out StoryAuthorJunction>): List<Long> =
      performSuspending(__db, false, true,
      { _connection: SqlConnection ->
        __insertAdapterOfStoryAuthorJunction.insertAndReturnIdsList(_connection, item)
      })

  public override suspend fun update(item: Array<out StoryAuthorJunction>): Unit =
      performSuspending(__db, false, true,
      { _connection: SqlConnection ->
        __updateAdapterOfStoryAuthorJunction.handleMultiple(_connection, item)
        Unit
      })

  public override suspend fun deleteByStoryId(storyId: String): Unit =
      performSuspending(__db, false, true,
      { _connection: SqlConnection ->
        val _stmt: SqliteStatement = _connection.prepare("DELETE FROM story_author WHERE story_id LIKE ?")
        try {
          _stmt.bindText(1, storyId)
          _stmt.step()
        } finally {
          // Closing in finally frees the statement even when binding or the step throws. One step
          // runs the whole DELETE.
          _stmt.close()
        }
        Unit
      })

  public override suspend fun deleteByAuthorId(authorId: String): Unit =
      performSuspending(__db, false, true,
      { _connection: SqlConnection ->
        val _stmt: SqliteStatement = _connection.prepare("DELETE FROM story_author \n        WHERE author_id LIKE ?")
        try {
          _stmt.bindText(1, authorId)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      })

  public companion object {
    // No type converters are needed because both columns are plain text.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
