package com.valnedor.sg.channel8news.content.database

import androidx.room.withTransaction

/**
 * Delegates to [androidx.room.withTransaction] so
 * the block runs inside a real SQLite transaction.
 */
class DefaultRoomTransactionExecutor(private val db: AppDatabase) : RoomTransactionExecutor {
    /**
     * An exception from block rolls back every write made inside it.
     */
    override suspend fun <R> execute(block: suspend () -> R): R = db.withTransaction(block)
}
