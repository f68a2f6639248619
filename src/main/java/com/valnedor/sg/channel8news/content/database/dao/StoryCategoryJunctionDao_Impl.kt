/*
 * Keeps the story_category link table in step with StoryCategoryJunctionDao. Each public method
 * passes its work to a private companion helper through Room's performSuspending or
 * performBlocking with a writable transaction, so the helper receives the open SQLiteConnection.
 * Inserts and updates go through the two adapters created in init. The delete helpers prepare
 * their own SQL, bind at most one text argument, step once and close the statement in a finally
 * block.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.valnedor.sg.channel8news.content.database.entities.StoryCategoryJunction

import kotlin.reflect.KClass

/**
 * Every connection comes from the database passed in here, and both adapters are created once and
 * shared by every call on this instance.
 */
public class StoryCategoryJunctionDao_Impl(
    __db: RoomDatabase,
) : StoryCategoryJunctionDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfStoryCategoryJunction: EntityInsertAdapter<StoryCategoryJunction>

    private val __updateAdapterOfStoryCategoryJunction: EntityDeleteOrUpdateAdapter<StoryCategoryJunction>

    init {
        this.__db = __db
        this.__insertAdapterOfStoryCategoryJunction = StoryCategoryJunctionInsertAdapter()
        this.__updateAdapterOfStoryCategoryJunction = StoryCategoryJunctionUpdateAdapter()
    }

    /**
     * All elements are inserted in one write transaction, and the list holds one row id per
     * element in input order. Because the insert uses OR IGNORE, a skipped row yields -1. For
     * example, inserting three links where only the second breaks a table constraint gives [id,
     * -1, id].
     */
    public override suspend fun insert(item: Array<out StoryCategoryJunction>): List<Long> {
        val _result: List<Long>
        _result =
            performSuspending(__db, false, true) { _connection ->
                insertJunctionsInTransaction(this, item, _connection)
            }

        return _result
    }

    /**
     * All elements are updated in one transaction. The affected-row count from handleMultiple is
     * discarded, so a caller cannot tell whether any row matched.
     */
    public override suspend fun update(item: Array<out StoryCategoryJunction>): Unit {
        performSuspending(__db, false, true) { _connection ->
            updateJunctionsInTransaction(this, item, _connection)
        }
    }

    /**
     * Takes the same path as the array overload, with the same per-element ids and the same -1 for
     * a skipped row.
     */
    public override suspend fun insert(items: List<StoryCategoryJunction>): List<Long> {
        val _result: List<Long>
        _result =
            performSuspending(__db, false, true) { _connection ->
                insertListInTransaction(this, items, _connection)
            }

        return _result
    }

    public override suspend fun update(items: List<StoryCategoryJunction>): Unit {
        performSuspending(__db, false, true) { _connection ->
            updateListInTransaction(this, items, _connection)
        }
    }

    /**
     * Removes the category's links in one transaction. Stories left with no link then qualify for
     * StoryDao.deleteUnused.
     */
    public override suspend fun deleteByCategoryId(categoryId: String): Unit {
        performSuspending(__db, false, true) { _connection ->
            deleteByCategoryIdInTransaction(categoryId, _connection)
        }
    }

    public override suspend fun deleteByStoryId(storyId: String): Unit {
        performSuspending(__db, false, true) { _connection ->
            deleteByStoryIdInTransaction(storyId, _connection)
        }
    }

    /**
     * This is the only non-suspending method here: performBlocking holds the calling thread until
     * the transaction commits.
     */
    public override fun deleteUnused() {
        performBlocking(__db, false, true) { _connection ->
            deleteUnusedInTransaction(_connection)
        }
    }

    public companion object {
        /**
         * Both columns are bound as plain text, so no type converters are needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        @JvmStatic
        private fun insertJunctionsInTransaction(
            _this: StoryCategoryJunctionDao_Impl,
            item: Array<out StoryCategoryJunction>,
            __connection: SQLiteConnection,
        ): List<Long> = _this.__insertAdapterOfStoryCategoryJunction.insertAndReturnIdsList(__connection, item)

        @JvmStatic
        private fun updateJunctionsInTransaction(
            _this: StoryCategoryJunctionDao_Impl,
            item: Array<out StoryCategoryJunction>,
            __connection: SQLiteConnection,
        ): Unit {
            _this.__updateAdapterOfStoryCategoryJunction.handleMultiple(__connection, item)
        }

        @JvmStatic
        private fun insertListInTransaction(
            _this: StoryCategoryJunctionDao_Impl,
            items: List<StoryCategoryJunction>,
            __connection: SQLiteConnection,
        ): List<Long> = _this.__insertAdapterOfStoryCategoryJunction.insertAndReturnIdsList(__connection, items)

        @JvmStatic
        private fun updateListInTransaction(
            _this: StoryCategoryJunctionDao_Impl,
            items: List<StoryCategoryJunction>,
            __connection: SQLiteConnection,
        ): Unit {
            _this.__updateAdapterOfStoryCategoryJunction.handleMultiple(__connection, items)
        }

        @JvmStatic
        private fun deleteByCategoryIdInTransaction(
            categoryId: String,
            __connection: SQLiteConnection,
        ) {
            // The statement is prepared on each call, and the finally block releases it even when
            // binding or stepping throws.
            val _stmt: SQLiteStatement = __connection.prepare("DELETE FROM story_category \n        WHERE category_id LIKE ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, categoryId)
                // DELETE returns no rows, so a single step runs it to completion.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun deleteByStoryIdInTransaction(storyId: String, __connection: SQLiteConnection) {
            val _stmt: SQLiteStatement = __connection.prepare("DELETE FROM story_category WHERE story_id LIKE ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, storyId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun deleteUnusedInTransaction(__connection: SQLiteConnection) {
            // Drops links whose story_id no longer names a row in story, such as those left after
            // StoryDao.deleteUnused removes stories.
            val _stmt: SQLiteStatement = __connection.prepare("DELETE FROM story_category WHERE story_id \n        NOT IN (SELECT DISTINCT id FROM story)")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
