/*
 * Stores poll entries in the "poll" table and reads one back by its enCategory value. setPollList
 * empties the table and inserts the new list inside one transaction, while getPollObj queries rows
 * whose enCategory matches and builds a PollObj from the first row only. Both take their
 * connection from getDatabase, and getPollObj returns null when nothing matches or the query
 * throws.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.PollObj;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.List;

public class PollDAO extends DAO {
	public PollDAO(Context _appCtx, DatabaseHelper _dbHelper) {
		super(_appCtx, "poll", _dbHelper);
	}

	@Override
	protected String createSQL() {
		// All six columns are TEXT with no key or unique constraint, so rows with the same guid or
		// enCategory can coexist; the names must match the keys put in setPollList and the SELECT
		// in getPollObj.
		return "CREATE TABLE IF NOT EXISTS poll (" + "title TEXT, "
				+ "guid TEXT, " + "pubDate TEXT, " + "description TEXT, "
				+ "category TEXT, " + "enCategory TEXT)";
	}

	/**
	 * Replaces all stored polls with pollObj. The clear and the inserts share one transaction and
	 * are committed together only if all succeed; otherwise finally rolls them back and the old
	 * polls stay, as with a null list (the NPE from size() is caught below).
	 */
	public void setPollList(List<PollObj> pollObj) {

		SQLiteDatabase db = null;
		try {
			try {
				db = getDatabase();
				db.beginTransaction();
			} catch (Exception ex) {
				ex.printStackTrace();
				// Nothing is cleared or inserted here.
				return;
			}
			clearTable();
			for (int i = 0; i < pollObj.size(); i++) {
				ContentValues values = new ContentValues();

				values.put("title", pollObj.get(i).title);
				values.put("guid", pollObj.get(i).guid);
				values.put("pubDate", pollObj.get(i).pubDate);
				values.put("description", pollObj.get(i).description);

				values.put("category", pollObj.get(i).category);
				values.put("enCategory", pollObj.get(i).enCategory);

				SQLiteInstrumentation.insert(db, tableName, null, values);

			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				// endTransaction runs on every path once db was obtained, including after an
				// exception in the loop, so the transaction is never left open.
				db.endTransaction();
			}
		}

	}

	public PollObj getPollObj(final String category) {
		PollObj vo = null;
		String queryStr = "SELECT title,guid,pubDate,description,category,enCategory "
				+ "from poll where enCategory=?";

		Cursor cursor = null;

		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, queryStr, new String[] { category });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				// The break makes this loop run at most once; with several rows sharing an
				// enCategory the first one returned is used, and since the query has no ORDER BY,
				// SQLite decides which that is.
				while (!cursor.isAfterLast()) {
					vo = new PollObj();
					vo.title = cursor.getString(0);
					vo.guid = cursor.getString(1);
					vo.pubDate = cursor.getString(2);
					vo.description = cursor.getString(3);
					vo.category = cursor.getString(4);
					vo.enCategory = cursor.getString(5);
					break;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the cursor even when a getString call throws.
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
				cursor = null;
			}
		}
		// Null when no row matches, the cursor is null, or an exception was caught above.
		return vo;
	}

}
