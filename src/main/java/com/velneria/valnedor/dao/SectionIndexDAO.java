/*
 * Caches index items per feedlink in "sectionindex", with seq keeping each list's order.
 * setSectionIndexList replaces one feedlink's items inside a transaction, numbering them from 1
 * and logging each insert's row id. getSectionIndexList returns a feedlink's items ordered by seq,
 * and getSectionIndexObj returns the lowest-seq item for one sectionURL. Reads return null or an
 * empty list when nothing matches or a query throws.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.SectionIndexObj;
import com.velneria.channel8news.util.AppLog;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.LinkedList;
import java.util.List;

public class SectionIndexDAO extends DAO {
	public SectionIndexDAO(Context _appCtx, DatabaseHelper _dbHelper) {
		super(_appCtx, "sectionindex", _dbHelper);
	}

	@Override
	protected String createSQL() {
		// thumbnail2 is written by setSectionIndexList and read by getSectionIndexList, but
		// getSectionIndexObj does not select it, so the single item leaves it unset.
		return "CREATE TABLE IF NOT EXISTS sectionindex (" + "link TEXT, "
				+ "title TEXT, " + "enTitle TEXT, " + "thumbnail TEXT, "
				+ "thumbnail2 TEXT, " + "sectionURL TEXT, " + "brief TEXT, "
				+ "guid TEXT, " + "seq INTEGER," + "feedlink TEXT)";
	}

	/**
	 * sectionURL is not filtered by feedlink, so the lowest seq is taken across every feedlink
	 * that lists the URL.
	 */
	public SectionIndexObj getSectionIndexObj(final String sectionURL) {

		SectionIndexObj vo = null;
		String queryStr = "SELECT link,title,thumbnail,brief,guid,enTitle,"
				+ "sectionURL"
				+ " from sectionindex where sectionURL=?"
				+ " order by seq asc";

		Cursor cursor = null;

		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, queryStr, new String[] { sectionURL });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					vo = new SectionIndexObj();
					vo.link = cursor.getString(0);
					vo.title = cursor.getString(1);
					vo.thumbnail = cursor.getString(2);
					vo.brief = cursor.getString(3);
					vo.guid = cursor.getString(4);
					vo.enTitle = cursor.getString(5);
					vo.sectionURL = cursor.getString(6);
					// Leaves the loop after the first, lowest-seq row.
					break;
				}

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
		return vo;

	}

	/**
	 * synchronized so concurrent replacements through one instance do not interleave their clear
	 * and inserts.
	 */
	public synchronized void setSectionIndexList(String feedlink,List<SectionIndexObj> itemVector) {

		SQLiteDatabase db = null;
		try {
			try {
				db = getDatabase();
				db.beginTransaction();
			} catch (Exception ex) {
				ex.printStackTrace();
				// The feedlink's rows are not cleared yet, so its old index stays.
				return;
			}
			// Only this feedlink's rows are targeted; items of other feedlinks stay.
			clearTable("feedlink=?", new String[] { feedlink });
			for (int i = 0; i < itemVector.size(); i++) {
				ContentValues values = new ContentValues();

				values.put("link", itemVector.get(i).link);
				values.put("sectionURL", itemVector.get(i).sectionURL);
				
				values.put("thumbnail", itemVector.get(i).thumbnail);
				values.put("thumbnail2", itemVector.get(i).thumbnail2);

				values.put("title", itemVector.get(i).title);
				values.put("brief", itemVector.get(i).brief);
				values.put("guid", itemVector.get(i).guid);
				values.put("enTitle", itemVector.get(i).enTitle);

				values.put("feedlink", feedlink);
				// seq is the 1-based list position, e.g. the item at index 0 gets seq 1, which is
				// the order getSectionIndexList restores.
				values.put("seq", i + 1);

				// SQLiteDatabase.insert reports failure as row id -1 instead of throwing, so a
				// rejected row shows only in this log line and the transaction is still marked
				// successful.
				long rowid = SQLiteInstrumentation.insert(db, tableName, null, values);
				AppLog.log("setCurrentAffairCategoryList[" + i + "]:"
						+ itemVector.get(i).title + ":" + rowid);

			}
			// Reached only when every iteration finished without an exception; otherwise
			// endTransaction in finally ends the transaction without it being marked successful.
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}

	}

	/**
	 * Never returns null: an empty list when nothing matches.
	 */
	public List<SectionIndexObj> getSectionIndexList(String feedlink) {
		String queryStr = "SELECT link,title,thumbnail,brief,guid,enTitle,"
				+ "sectionURL,thumbnail2"
				+ " from sectionindex where feedlink=?"
				+ " order by seq asc";

		Cursor cursor = null;
		List<SectionIndexObj> list = new LinkedList<SectionIndexObj>();
		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, queryStr, new String[] { feedlink });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					SectionIndexObj vo = new SectionIndexObj();
					vo.link = cursor.getString(0);
					vo.title = cursor.getString(1);
					vo.thumbnail = cursor.getString(2);
					vo.brief = cursor.getString(3);
					vo.guid = cursor.getString(4);
					vo.enTitle = cursor.getString(5);
					vo.sectionURL = cursor.getString(6);
					vo.thumbnail2 = cursor.getString(7);

					list.add(vo);
					cursor.moveToNext();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// If a getString call throws partway, the cursor is still closed here and the items
			// read so far are returned.
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
				cursor = null;
			}
		}
		return list;

	}

}
