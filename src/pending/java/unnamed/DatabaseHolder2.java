/*
 * Pairs a Room database with a new vwb created for each holder; Companion is one shared wwb built
 * with 0.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class DatabaseHolder2 {
    public static final wwb Companion = new wwb(0);
    public final RoomDatabase database;
    public final vwb cache;

    public DatabaseHolder2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.cache = new vwb();
    }
}
