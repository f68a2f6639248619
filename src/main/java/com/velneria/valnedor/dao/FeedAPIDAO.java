/*
 * Keeps one last-build time per feed link in the feedapi table, as a small key-value cache.
 * setValue writes by updating the row for the link and inserts a row only when the update changed
 * nothing. getValue reads the time back and wraps it in a FeedAPIObj, or returns null when no row
 * exists. Both methods get the database from the DAO base class and log or print exceptions
 * instead of throwing.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velneria.channel8news.object.FeedAPIObj;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class FeedAPIDAO extends DAO{
	public FeedAPIDAO(Context context, DatabaseHelper helper) {
		super(context, "feedapi", helper);		
	}
	@Override
	protected String createSQL() {
		return "CREATE TABLE IF NOT EXISTS feedapi (link TEXT, mylastBuildTime TEXT)";
	}
	public void setValue(FeedAPIObj feedapi) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("link", feedapi.link);
		contentValues.put("mylastBuildTime", feedapi.mylastBuildTime);
		String str = "link = ?";
		try {
			SQLiteDatabase db = getDatabase();
	        // The update returns the number of rows it changed, so zero means the link is not
	        // stored yet.
	        int ret = SQLiteInstrumentation.update(db, tableName, contentValues, str, new String[] {feedapi.link});
			// no existing row for this link, so add one
			if (ret <= 0){
				SQLiteInstrumentation.insertOrThrow(db, tableName, null, contentValues);				
			}			
		} catch (Exception ex) {
			Log.e("DAO", "insertTable:exception:" + ex);
		}
	}
	public FeedAPIObj getValue(String linkKey) {
		String sql = "SELECT mylastBuildTime from feedapi WHERE link = ?";
		FeedAPIObj feedApi = null;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, sql,
                  new String[] {linkKey});

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				feedApi = new FeedAPIObj();
				feedApi.link = linkKey;
				// The column is TEXT, so the value is parsed back to a long. A null or non-numeric
				// value throws here, and the exception is printed. The object already built above
				// is still returned, with its link set and its time left unassigned.
				feedApi.mylastBuildTime = Long.parseLong(cursor.getString(0));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}finally {
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
			}
		}
		return feedApi;
	}
}
