package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The base of the legacy DAOs: one table of the shared database, created when the DAO is made. */
public abstract class DAO {
    protected Context appCtx;
    protected String tableName;
    protected DatabaseHelper dbHelper;

    public DAO(Context appCtx, String tableName, DatabaseHelper dbHelper) {
        this.appCtx = appCtx;
        this.tableName = tableName;
        this.dbHelper = dbHelper;
        getDatabase().execSQL(createSQL());
    }

    /** The CREATE TABLE IF NOT EXISTS statement of the table. */
    protected abstract String createSQL();

    protected SQLiteDatabase getDatabase() {
        return dbHelper.getWritableDatabase();
    }

    public void clearTable() {
        clearTable(null, null);
    }

    protected void clearTable(String where, String[] whereArgs) {
        getDatabase().delete(tableName, where, whereArgs);
    }

    /** Updates the rows that match where, or inserts the values when none does. */
    protected void insertTable(ContentValues values, String where, String[] whereArgs) {
        if (!updateTable(values, where, whereArgs)) {
            getDatabase().insert(tableName, null, values);
        }
    }

    /** True when a row matched and was updated. */
    protected boolean updateTable(ContentValues values, String where, String[] whereArgs) {
        return getDatabase().update(tableName, values, where, whereArgs) > 0;
    }
}
