/*
 * Pairs a RoomDatabase with its own new QueryCache. The static FACTORY companion is created once,
 * when the class loads.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class DatabaseHolder {
    public static final DatabaseHolderCompanion FACTORY = new DatabaseHolderCompanion(0);
    public final RoomDatabase database;
    public final QueryCache queryCache;

    public DatabaseHolder(RoomDatabase delegate) {
        this.database = delegate;
        this.queryCache = new QueryCache();
    }
}
