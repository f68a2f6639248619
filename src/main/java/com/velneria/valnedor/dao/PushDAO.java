/*
 * Keeps push records in the "push" table, one row per integer pushid with a url and msgid.
 * deletePush and addPush build a pushid filter by string concatenation and pass it to clearTable
 * and insertTable, and getPush reads url and msgid for one id into a PushObj. All three helpers
 * are private.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.PushObj;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class PushDAO extends DAO {
	public PushDAO(Context _appCtx, DatabaseHelper _dbHelper) {
		super(_appCtx, "push", _dbHelper);
	}

	@Override
	protected String createSQL() {
		// INTEGER PRIMARY KEY makes pushid the rowid alias, so at most one row per id can exist.
		return "CREATE TABLE IF NOT EXISTS push (" + "pushid INTEGER PRIMARY KEY, "
				+ "url TEXT," + "msgid TEXT "+")";
	}

	
	
	private void deletePush(int pushid){
		// The id is quoted, e.g. "pushid='42'"; SQLite applies the column's numeric affinity to
		// the quoted literal, so it still matches the integer 42.
		clearTable("pushid=\'" + pushid + "\'", null);
	}
	
	
	private void addPush(int pushid,String url,String msgid){

		ContentValues values = new ContentValues();

		values.put("pushid", pushid);
		values.put("url", url);
		values.put("msgid", msgid);
		
		
		// The filter names the same id being inserted, e.g. "pushid=42" for pushid 42.
		insertTable(values, "pushid=" + pushid, null);
	}
	
	private PushObj getPush(int pushid){
		
		String queryStr = "SELECT url,msgid from push WHERE pushid = " + pushid ;

		Cursor cursor = null;
		PushObj pushObj = null;

		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, queryStr, null);
			if (cursor != null
					&& cursor.getCount() > 0) {
				cursor.moveToFirst();
				pushObj = new PushObj();
				// pushid comes from the argument because the query selects only url and msgid.
				pushObj.pushid  = pushid;
				pushObj.url = cursor.getString(0);
				pushObj.msgid = cursor.getString(1);
				
				// finally still runs before this return completes, so the cursor is closed on this
				// path too.
				return pushObj;				
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
				cursor = null;
			}
		}
		// Null when no row has that id or the query threw.
		return pushObj;
	}
	
	
	
}
