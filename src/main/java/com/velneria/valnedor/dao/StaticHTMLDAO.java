/*
 * Caches one static HTML item per feed link in a SQLite table. insertStaticHTMLObj clears rows
 * matching the link, then writes the object's fields along with the link. getStaticHTMLObj reads
 * the fields back by the same link. Both methods report failure rather than throwing: false from
 * the insert, null from the lookup.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.StaticHTMLObj;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class StaticHTMLDAO extends DAO {

    public StaticHTMLDAO(Context con, DatabaseHelper dbHelper) {
        super(con, "statichtml", dbHelper);
    }

    @Override
    protected String createSQL() {
        return "CREATE TABLE IF NOT EXISTS statichtml (title TEXT, enTitle TEXT,link TEXT,description TEXT,guid TEXT,pubDate TEXT,feedlink TEXT)";
    }

    public synchronized boolean insertStaticHTMLObj(String feedlink, StaticHTMLObj obj) {
        boolean b = true;
        String whereclause = "feedlink=?";
        // clearTable gets the same feedlink filter before the insert, so the new row replaces that
        // link's rows instead of adding to them.
        clearTable(whereclause, new String[]{feedlink});
        SQLiteDatabase db = null;
        try {
            db = this.getDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("feedlink", feedlink);
            values.put("title", obj.title);
            values.put("enTitle", obj.enTitle);
            values.put("link", obj.link);
            values.put("description", obj.description);
            values.put("pubDate", obj.pubDate);
            values.put("guid", obj.guid);
            SQLiteInstrumentation.insert(db, tableName, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            b = false;
        } finally {
            if (db != null) {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
        return b;
    }

    public StaticHTMLObj getStaticHTMLObj(String feedlink) {
        StaticHTMLObj obj = null;
        // The column order here fixes the cursor indexes 0 to 5 read below. feedlink is matched
        // but not read back.
        String sql = "SELECT title,enTitle,link,description,guid,pubDate FROM " + tableName + " where feedlink=?";
        Cursor cur = null;
        try {
            SQLiteDatabase db = this.getDatabase();
            cur = SQLiteInstrumentation.rawQuery(db, sql, new String[]{feedlink});
            // Only the first matching row is used. No match, a null cursor or an exception all
            // give a null result.
            if (cur != null && cur.getCount() > 0) {
                cur.moveToFirst();
                if (!cur.isAfterLast()) {
                    obj = new StaticHTMLObj();
                    obj.title = cur.getString(0);
                    obj.enTitle = cur.getString(1);
                    obj.link = cur.getString(2);
                    obj.description = cur.getString(3);
                    obj.guid = cur.getString(4);
                    obj.pubDate = cur.getString(5);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) cur.close();
        }
        return obj;
    }
}
