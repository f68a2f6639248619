/*
 * Links a FastReadDao implementation to a Room database and a new FastReadConverters instance.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.valnedor.sg.channel8news.content.database.AppDatabase_Impl;

public final class AppDatabaseAdapter implements FastReadDao {
    public static final FastReadDaoCompanion Companion = new FastReadDaoCompanion(0);
    public final RoomDatabase database;
    public final FastReadConverters converters;

    public AppDatabaseAdapter(AppDatabase_Impl appDatabase) {
        // getClass() throws NullPointerException on a null database, so construction fails at
        // once.
        appDatabase.getClass();
        this.database = appDatabase;
        this.converters = new FastReadConverters();
    }
}
