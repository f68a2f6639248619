package com.valnedor.sg.channel8news.content.database

/**
 * Runs a block of suspending work as a single Room transaction.
 */
interface RoomTransactionExecutor {
    /**
     * Returns what block returns; implementations commit all its writes or none.
     */
    suspend fun <R> execute(block: suspend () -> R): R
}
