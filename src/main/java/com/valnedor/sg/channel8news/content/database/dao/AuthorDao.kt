/*
 * Looks up `author_details` rows by uuid, either as Flows that emit again on change or as one
 * synchronous read. It also saves `GeneralAuthorEntity` by trying an update first and inserting
 * only if no row matched, all within a single transaction.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralAuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.AuthorWithDetailsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AuthorDao : BaseDao<AuthorEntity> {
    @Transaction
    @Query("SELECT * FROM author_details WHERE uuid = :authorId ")
    fun getStoriesByAuthorId(authorId: String): Flow<AuthorWithDetailsEntity?>

    @Transaction
    @Query("SELECT * FROM author_details WHERE uuid = :uuid ")
    fun getAuthorByUUId(uuid: String): Flow<AuthorEntity?>

    /**
     * Because the return type is plain rather than a Flow, the query runs synchronously on the
     * caller's thread.
     */
    @Query("SELECT * FROM author_details WHERE uuid = :id ")
    fun getAuthorEntityById(id: String): AuthorEntity?

    @Transaction
    @Query("SELECT * FROM author_details WHERE uuid = :id ")
    fun getAuthorById(id: String): Flow<AuthorEntity?>

    @Insert
    suspend fun insert(generalAuthorEntity: GeneralAuthorEntity)

    @Update
    suspend fun update(generalAuthorEntity: GeneralAuthorEntity): Int

    // Inserts only when no existing row was updated.
    @Transaction
    suspend fun insertOrUpdate(generalAuthorEntity: GeneralAuthorEntity) {
        // `@Update` returns the number of rows whose primary key matched; the following insert
        // uses Room's default conflict strategy.
        val updatedRows = update(generalAuthorEntity)
        if (updatedRows == 0) {
            insert(generalAuthorEntity)
        }
    }

}
