/*
 * Declares the Room queries for FAST card read progress: insert a row, delete rows whose card uuid
 * is not in a given list, and observe the read card uuids as a Flow.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnedor.sg.channel8news.fast.entities.FastReadEntity
import kotlinx.coroutines.flow.Flow

/**
 * Read progress of FAST cards (table fast_read).
 */
@Dao
interface FastReadDao {

    /**
     * REPLACE makes a second insert with a conflicting key overwrite the earlier row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: FastReadEntity)

    @Query("DELETE FROM fast_read WHERE fast_uuid NOT IN (:uuids)")
    suspend fun deleteReadProgressExcept(uuids: List<String>)

    @Query("SELECT fast_uuid FROM fast_read")
    fun observeReadUuids(): Flow<List<String>>
}
