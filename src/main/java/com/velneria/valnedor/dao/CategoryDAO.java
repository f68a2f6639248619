/*
 * Stores a news app's category list in a SQLite table named "category" and reads it back, using
 * the inherited DAO base for the database, the table name and the clear and update helpers.
 * setCategoryList rewrites the whole table in one transaction and numbers rows in seq by list
 * position. The two thumbnail setters then patch rows in place, and the getters look a row up by
 * link, type or enTitle, or list the 'news' and 'specialreport' rows in seq order. Every read
 * builds its SQL by concatenation with escaped keys and runs it through SQLiteInstrumentation.
 * Each read swallows exceptions and returns null, an empty collection or true rather than
 * throwing.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.CategoryObj;
import com.velneria.channel8news.util.AppLog;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CategoryDAO extends DAO {
	public CategoryDAO(Context context, DatabaseHelper dbHelper) {
		// The table name passed here must match the name used in createSQL and in every
		// hand-written query below, since the base class uses it for inserts, updates and clears.
		super(context, "category", dbHelper);
	}

//	link TEXT
//	title TEXT
//	thumbnail TEXT
//	thumbnail_date INTEGER
//	type TEXT
//	enTitle TEXT
//	seq INTEGER
	
	@Override
	protected String createSQL() {
		// No column is declared as a key or as unique, so duplicate link, type or enTitle values
		// can be stored; the single-row getters then return whichever matching row the query
		// yields first.
		String sql = "CREATE TABLE IF NOT EXISTS category (";
		sql += "link TEXT, title TEXT, thumbnail TEXT";
		sql += ", thumbnail_date INTEGER";
		sql += ", type TEXT";
		sql += ", enTitle TEXT";
		sql += ", seq INTEGER";
		sql += ")";
		return sql;
	}

	/**
	 * Changes only the thumbnail column of rows with this enTitle whose stored thumbnail_date is
	 * not later than the given one, and leaves the stored thumbnail_date as it was. For example, a
	 * row stored with 100 is updated by a call passing 150 but not by one passing 90.
	 * String.valueOf turns a null enTitle into the text "null", so it never matches an SQL NULL.
	 */
	public void setNewsCategoryThumbnailByEnCategory(String enCategory,
			String thumbnail, long thumbnail_date) {
		ContentValues values = new ContentValues();
		values.put("thumbnail", thumbnail);
		boolean issuccess = updateTable(values, "enTitle ="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(enCategory))
				+ " and thumbnail_date<=" + thumbnail_date, null);
		AppLog.log("setNewsCategoryThumbnailByEnCategory:" + issuccess + ":"
				+ enCategory + ":" + thumbnail + ":" + thumbnail_date);
	}

	/**
	 * Applies the same date-guarded update as the enTitle variant, keyed by link instead; the
	 * result from updateTable is only logged, never returned.
	 */
	public void setNewsCategoryThumbnailByLink(String link, String thumbnail,
			long thumbnail_date) {
		ContentValues values = new ContentValues();
		values.put("thumbnail", thumbnail);
		boolean issuccess = updateTable(values, "link ="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(link))
				+ " and thumbnail_date<=" + thumbnail_date, null);
		AppLog.log("setNewsCategoryThumbnailByLink:" + issuccess + ":" + link
				+ ":" + thumbnail + ":" + thumbnail_date);
	}

	/**
	 * Replaces the whole table with the given list. If the database cannot be opened, or an insert
	 * fails, the old rows stay.
	 */
	public synchronized void setCategoryList(List<CategoryObj> categoryList) {
		SQLiteDatabase ds = null;
		try {
			try {
				// If getting the database or starting the transaction throws, the method returns
				// before clearTable runs, so nothing is deleted.
				ds = getDatabase();
				ds.beginTransaction();
			} catch (Exception ex) {
				ex.printStackTrace();
				return;
			}
			try {
				// The clear runs inside the open transaction, so the delete becomes permanent only
				// together with the inserts.
				clearTable();
				// A null list throws here and is caught below, which rolls the clear back.
				for (int i = 0; i < categoryList.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("link", categoryList.get(i).link);
					values.put("thumbnail", categoryList.get(i).thumbnail);
					values.put("title", categoryList.get(i).title);
					values.put("type", categoryList.get(i).type);
					values.put("thumbnail_date",
							categoryList.get(i).thumbnail_date);
					values.put("enTitle", categoryList.get(i).enTitle);
					// seq is the 1-based list position, so a three-item list stores 1, 2 and 3;
					// the list readers sort on it to give back the caller's order.
					values.put("seq", (i + 1));
					if (ds instanceof SQLiteDatabase) {
						SQLiteInstrumentation.insert(ds,
								tableName, null, values);
					} else {
						ds.insert(tableName, null, values);
					}
				}
				ds.setTransactionSuccessful();
			} catch (Exception ex) {
				// the first failed insert ends the batch and rolls it back
				ex.printStackTrace();
			}
		} finally {
			if (ds != null) {
				// endTransaction commits only if setTransactionSuccessful was reached; otherwise
				// it rolls back the clear and any inserts already made.
				ds.endTransaction();
			}
		}
	}

	/**
	 * Returns the first row whose type equals the argument, or null when nothing matches or the
	 * query fails; seq is not selected, so it is never filled in.
	 */
	public CategoryObj getCategoryByType(String type) {
		String strSQL = "SELECT link,title,thumbnail,type,thumbnail_date,enTitle from category";
		String strWhere = " where type="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(type));
		String strCondition = strSQL + strWhere;

		CategoryObj catObj = null;

		Cursor cur = null;
		try {
			SQLiteDatabase ds = getDatabase();
			// ds is declared as SQLiteDatabase, so this test fails only when getDatabase returned
			// null; the else branch then throws, and the catch leaves the result null.
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(
						ds, strCondition, null);
			}else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				// The break after the first row means at most one object is filled, even when
				// several rows match.
				while (!cur.isAfterLast()) {
					if (catObj == null)
						catObj = new CategoryObj();
					catObj.link = cur.getString(0);
					catObj.title = cur.getString(1);
					catObj.thumbnail = cur.getString(2);
					catObj.type = cur.getString(3);
					catObj.thumbnail_date = cur.getLong(4);
					catObj.enTitle = cur.getString(5);
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
		return catObj;
	}

	/**
	 * Looks up a row by link with the same single-row read; when several rows share a link, no
	 * ORDER BY decides which one comes back.
	 */
	public CategoryObj getCategoryObj(String link) {
		String strSQL = "SELECT link,title,thumbnail,type,thumbnail_date,enTitle from category";
		String strWhere = " where link="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(link));
		String strCondition = strSQL + strWhere;

		CategoryObj catObj = null;

		Cursor cur = null;
		try {
			SQLiteDatabase ds = getDatabase();
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(ds,
								strCondition, null);
			}else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					if (catObj == null)
						catObj = new CategoryObj();
					catObj.link = cur.getString(0);
					catObj.title = cur.getString(1);
					catObj.thumbnail = cur.getString(2);
					catObj.type = cur.getString(3);
					catObj.thumbnail_date = cur.getLong(4);
					catObj.enTitle = cur.getString(5);
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
		return catObj;
	}

	/**
	 * Looks up a row by enTitle and returns null when nothing matches or any step fails.
	 */
	public CategoryObj getCategoryByEnTitle(String enTitle) {
		String strSQL = "SELECT link,title,thumbnail,type,thumbnail_date,enTitle from category";
		String strWhere = " where enTitle="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(enTitle));
		String strCondition = strSQL + strWhere;

		CategoryObj catObj = null;

		Cursor cur = null;
		try {
			SQLiteDatabase ds = getDatabase();
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(ds, strCondition, null);
			}else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					if (catObj == null)
						catObj = new CategoryObj();
					catObj.link = cur.getString(0);
					catObj.title = cur.getString(1);
					catObj.thumbnail = cur.getString(2);
					catObj.type = cur.getString(3);
					catObj.thumbnail_date = cur.getLong(4);
					catObj.enTitle = cur.getString(5);
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
		return catObj;
	}

	/**
	 * Works like getCategoryObj but also requires the type to be 'news' or 'specialreport'; the
	 * parentheses keep the OR from escaping the link condition.
	 */
	public CategoryObj getNewsCategoryObj(String link) {
		String strSQL = "SELECT link,title,thumbnail,type,thumbnail_date,enTitle from category";
		String strWhere = " where link="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(link))
				+ " and (type='news' OR type='specialreport') ";
		String strCondition = strSQL + strWhere;

		CategoryObj catObj = null;

		Cursor cur = null;
		try {
			SQLiteDatabase ds = getDatabase();
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(
						ds, strCondition, null);
			}else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					if (catObj == null)
						catObj = new CategoryObj();
					catObj.link = cur.getString(0);
					catObj.title = cur.getString(1);
					catObj.thumbnail = cur.getString(2);
					catObj.type = cur.getString(3);
					catObj.thumbnail_date = cur.getLong(4);
					catObj.enTitle = cur.getString(5);
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
		return catObj;
	}

	/**
	 * Maps link to thumbnail for news and specialreport rows. The HashMap drops the seq order, and
	 * when two rows share a link, the one with the higher seq is put last and wins.
	 */
	public Map<String, String> getNewsCategoryThumbnail() {
		String strSQL = "SELECT link,thumbnail from category";
		String strWhere = " where type='news' OR type='specialreport' order by seq asc";
		String strCondition = strSQL + strWhere;
		Cursor cur = null;
		Map<String, String> categoryTitleList = new HashMap<String, String>();
		try {
			SQLiteDatabase ds = getDatabase();
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(ds,
						strCondition, null);
			} else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					// Despite its name, this holds the link from column 0, which becomes the map
					// key.
					String title = cur.getString(0);
					String thumbnail = cur.getString(1);
					categoryTitleList.put(title, thumbnail);
					cur.moveToNext();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
		return categoryTitleList;
	}

	/**
	 * Lists only 'news' rows; the type sort key is constant under this filter, so the order comes
	 * from seq alone.
	 */
	public List<CategoryObj> getNewsTypeCategoryList() {
		String strSQL = "SELECT link,title,thumbnail,type,thumbnail_date,enTitle from category";
		String strWhere = " where type='news' order by type asc,seq asc";
		String strCondition = strSQL + strWhere;
		Cursor cur = null;
		List<CategoryObj> categoryTitleList = new LinkedList<CategoryObj>();
		try {
			SQLiteDatabase ds = getDatabase();
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(ds,
						strCondition, null);
			} else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					CategoryObj catObj = new CategoryObj();
					catObj.link = cur.getString(0);
					catObj.title = cur.getString(1);
					catObj.thumbnail = cur.getString(2);
					catObj.type = cur.getString(3);
					catObj.thumbnail_date = cur.getLong(4);
					catObj.enTitle = cur.getString(5);
					categoryTitleList.add(catObj);
					cur.moveToNext();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
		return categoryTitleList;
	}

	// get news and specialreport
	public List<CategoryObj> getNewsCategoryList() {
		String strSQL = "SELECT link,title,thumbnail,type,thumbnail_date,enTitle from category";
		// Sorting by type first puts every 'news' row before every 'specialreport' row, since
		// "news" sorts before "specialreport". Each group is then ordered by seq, so news seq 3
		// comes before specialreport seq 1.
		String strWhere = " where type='news' OR type='specialreport' order by type asc,seq asc";
		String strCondition = strSQL + strWhere;
		Cursor cur = null;
		List<CategoryObj> categoryTitleList = new LinkedList<CategoryObj>();
		try {
			SQLiteDatabase ds = getDatabase();
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(ds,
						strCondition, null);
			} else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					CategoryObj catObj = new CategoryObj();
					catObj.link = cur.getString(0);
					catObj.title = cur.getString(1);
					catObj.thumbnail = cur.getString(2);
					catObj.type = cur.getString(3);
					catObj.thumbnail_date = cur.getLong(4);
					catObj.enTitle = cur.getString(5);
					categoryTitleList.add(catObj);
					cur.moveToNext();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
		return categoryTitleList;
	}
	
	/**
	 * Collects the enTitles of news and specialreport rows whose thumbnail equals the empty text.
	 * Rows whose thumbnail is SQL NULL fail the equality test and are left out. Every value is
	 * true, so the map works as a set of titles.
	 */
	public Map<String, Boolean> getNewsCategoryWithoutThumbnail() {
		String strSQL = "SELECT enTitle from category";
		String strWhere = " where (type='news' OR type='specialreport') AND thumbnail='' order by seq asc";
		String strCondition = strSQL + strWhere;
		Cursor cur = null;
		Map<String, Boolean> categoryList = new HashMap<String, Boolean>();
		try {
			SQLiteDatabase ds = getDatabase();
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(ds,
						strCondition, null);
			} else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					AppLog.log("getNewsCategoryWithoutThumbnail::"
							+ cur.getString(0));
					categoryList.put(cur.getString(0), true);
					cur.moveToNext();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
		return categoryList;
	}

	/**
	 * Only logs each news and specialreport enTitle with its thumbnail in seq order; it returns
	 * nothing and does not touch the table.
	 */
	public void printNewsCategory() {
		String strSQL = "SELECT enTitle,thumbnail from category";
		String strWhere = " where (type='news' OR type='specialreport') order by seq asc";
		String strCondition = strSQL + strWhere;
		Cursor cur = null;
		try {
			SQLiteDatabase ds = getDatabase();
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(ds,
						strCondition, null);
			} else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					AppLog.log("printNewsCategory::" + cur.getString(0) + "::"
							+ cur.getString(1));
					cur.moveToNext();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
	}

	/**
	 * Reports false only when the query returns at least one row; a failed query, including a null
	 * database, falls through to true.
	 */
	public boolean isEmpty() {
		String strSQL = "SELECT enTitle from category";
		String strWhere = "";
		String strCondition = strSQL + strWhere;
		Cursor cur = null;
		try {
			SQLiteDatabase ds = getDatabase();
			if (ds instanceof SQLiteDatabase) {
				cur = SQLiteInstrumentation.rawQuery(ds,
						strCondition, null);
			} else {
				cur = ds.rawQuery(strCondition, null);
			}
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				// Once getCount is above zero, the first position exists, so isAfterLast is false
				// here and the method returns false.
				boolean isEmpty = cur.isAfterLast();
				if (!isEmpty) {
					return false;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null)
				cur.close();
		}
		return true;
	}

}
