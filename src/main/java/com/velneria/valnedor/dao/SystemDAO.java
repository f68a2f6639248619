/*
 * Stores configuration strings as name and value pairs in a two-column SQLite table. The KEY_
 * constants are the names callers pass to setValue and getValue.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class SystemDAO extends DAO {
	public static final String KEY_LASTHOUSEKEEPING = "KEY_LASTHOUSEKEEPING";
	public static final String KEY_FBLOGINSTATUS = "KEY_FBLOGINSTATUS";
	public static final String KEY_LASTCLOSEBREAKINGNEWSGUID = "KEY_LASTCLOSEBREAKINGNEWSGUID";
	public static final String KEY_RADIOID = "KEY_RADIOID";
	public static final String KEY_FONTSIZE = "KEY_FONTSIZE";
    public SystemDAO(Context con, DatabaseHelper dbHelper) {
        super(con, "system_config", dbHelper);
    }

    @Override
    protected String createSQL() {
        return "CREATE TABLE IF NOT EXISTS system_config (config_name TEXT, config_value TEXT)";
    }

    public void setValue(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("config_name", name);
        values.put("config_value", value);
        // insertTable gets the name as a where clause together with the values, tying the write to
        // that config name.
        insertTable(values, "config_name = ?", new String[]{name});
    }

    /**
     * Returns the value from the first row whose config_name matches. It returns null when nothing
     * matches, when the cursor is null or when the query throws.
     */
    public String getValue(String name) {
        String value = null;
        Cursor cur = null;
        String sql = "SELECT config_value from system_config WHERE config_name = ?";
        try {
            SQLiteDatabase db = this.getDatabase();
            cur = SQLiteInstrumentation.rawQuery(db, sql, new String[]{name});
            if (cur == null) return null;
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                value = cur.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                // The cursor is closed in the finally block, so it is released on every path after
                // it was opened, including the early null return.
                cur.deactivate();
                cur.close();
            }
        }
        return value;
    }

}
