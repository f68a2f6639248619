package unnamed

import androidx.room.Dao

/**
 * The database's inbox DAO; no caller queries it yet.
 */
@Dao
interface InboxDao
