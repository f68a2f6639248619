/*
 * Implements InboxDao, which declares no methods, for a Room database.
 */
package unnamed

import androidx.room.RoomDatabase

class InboxDao_Impl(
  @Suppress("unused") private val __db: RoomDatabase,
) : InboxDao
