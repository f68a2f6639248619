package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

/**
 * Each method runs in its own transaction. IGNORE makes duplicate keys skip the row instead of
 * throwing.
 */
interface BaseDao<T : Any> {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg item: T): List<Long>

    @Transaction
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(vararg item: T)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(items: List<T>): List<Long>

    @Transaction
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(items: List<T>)
}

// Rows whose insert was ignored (id -1) already exist, so they are updated instead.
suspend fun <T : Any> BaseDao<T>.insertOrUpdate(items: List<T>) {
    // insert returns one id per item in input order, so index points back to the original item.
    val updateList = mutableListOf<T>()
    insert(items).forEachIndexed { index, id ->
        if (id == -1L) {
            updateList.add(items[index])
        }
    }
    // An empty list is still passed here, and updating nothing changes no rows.
    update(updateList)
}

suspend fun <T : Any> BaseDao<T>.insertOrUpdate(items: Array<out T>) {
    insertOrUpdate(items.toList())
}

// The form BaseRepository calls, with the DAO as the first argument.
@JvmName("insertOrUpdateIn")
suspend fun <T : Any> insertOrUpdate(dao: BaseDao<T>, items: List<T>) = dao.insertOrUpdate(items)

suspend fun <T : Any> insertOrUpdate(dao: BaseDao<T>, item: T) = dao.insertOrUpdate(listOf(item))

// The one-row form the repositories call.
@JvmName("insertOrUpdateOne")
suspend fun <T : Any> BaseDao<T>.insertOrUpdate(item: T) = insertOrUpdate(listOf(item))
