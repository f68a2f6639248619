/*
 * Caches parsed feed articles in an SQLite table keyed by feed link, replacing a feed's rows as a
 * whole and reading them back as ArticleObj lists in their saved order. insertArticleList stores
 * each article with a 1-based seq recording its position in the input list. The read methods sort
 * on that seq, after section name for the grouped read, so callers get the same order back. Each
 * read maps columns by index from the same SELECT column list and renumbers seq from 1 in result
 * order. It returns an empty list or map when nothing matches or the query cannot run.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.ArticleObj;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ArticleDAO extends DAO {

	/**
	 * Hands the table name and helper to DAO; tableName and getDatabase used below are inherited
	 * from it.
	 */
	public ArticleDAO(Context context, DatabaseHelper databaseHelper) {
		super(context, "articles", databaseHelper);
	}

	/**
	 * The read methods select by position, so adding a column means updating every SELECT list and
	 * its index mapping. isVideo and allowComment are stored as INTEGER 0 or 1.
	 */
	@Override
	protected String createSQL() {
		return "CREATE TABLE IF NOT EXISTS articles ("
		+ "guid TEXT, "
		+ "title TEXT," 
		+ "link TEXT,"
		+ "pubDate TEXT,"
		+ "lastUpdateDate TEXT,"
		+ "desc TEXT,"
		+ "category TEXT,"
		+ "enCategory TEXT,"
		+ "thumbnail TEXT,"
		+ "isVideo INTEGER,"
		+ "seq INTEGER,"
		+ "brief TEXT,"
		+ "type TEXT,"
		+ "sectionName TEXT,"
		+ "sectionURL TEXT,"
		+ "sectionType TEXT,"
		+ "allowComment INTEGER,"
		+ "poll TEXT,"
		+ "related TEXT,"
		+ "byline TEXT,"
		+ "mediaGroup TEXT,"
		+ "feedlink TEXT)";
	}
	
	/**
	 * Returns false if any single row throws or the transaction fails. A row that throws is
	 * skipped, while the delete and the other rows are still committed.
	 */
	public synchronized boolean insertArticleList(String feedlink, List<ArticleObj> listObj){
		boolean status = true;
		
		//Delete existing feed by link first
		SQLiteDatabase db = null;
		try {
			int seq = 1;
			db = super.getDatabase();
			// The delete and all inserts are committed together. An exception outside the per-row
			// catch therefore rolls back the delete as well.
			db.beginTransaction();
			db.delete(tableName, "feedlink=?", new String[] { String.valueOf(feedlink) });
			
			for (ArticleObj obj:listObj) {
				try {
					ContentValues cv = new ContentValues();
					cv.put("feedlink", feedlink);
					cv.put("guid", obj.guid);
					cv.put("title", obj.title);
					cv.put("brief", obj.brief);
					cv.put("link", obj.link);
					cv.put("pubDate", obj.pubDate);
					cv.put("lastUpdateDate", obj.lastUpdateDate);
					cv.put("enCategory", obj.enCategory);
					cv.put("desc", obj.desc);
					cv.put("category", obj.category);
					cv.put("thumbnail", obj.thumbnail);
					cv.put("isVideo", obj.isVideo ? 1 : 0);
					cv.put("type", obj.type);
					cv.put("sectionURL", obj.sectionURL);
					cv.put("sectionType", obj.sectionType);
					cv.put("sectionName", obj.sectionName);
					cv.put("allowComment", obj.allowComment ? 1 : 0);
					cv.put("poll", obj.poll);
					cv.put("related", obj.related);
					cv.put("byline", obj.byline);
					cv.put("mediaGroup", obj.mediaGroup);
					// seq records the position in listObj; for example, the third article gets 3,
					// which the reads sort on to restore this order.
					cv.put("seq", seq++);
					db.insert(tableName, null, cv);
				} catch (Exception ex) {
					status = false;
				}
			}
			
			// Without this call, endTransaction rolls everything back, including the delete of the
			// old rows.
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
			status = false;
		} finally {
			db.endTransaction();
		}
		
		return status;
	}
	
	public List<ArticleObj> getArticleList(String feedlink) {
		List<ArticleObj> ftList = new LinkedList<ArticleObj>();
		String query =  "SELECT guid,title,link,pubDate,desc,category,thumbnail,isVideo,category,enCategory,lastUpdateDate,brief,type,sectionURL,sectionType,sectionName,allowComment,poll,related,byline,mediaGroup FROM " + 
				tableName + " where ";
		// feedlink is bound as a parameter; String.valueOf turns a null feedlink into the text
		// "null".
		query += "feedlink=?";
		query += " order by seq asc";

		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = db.rawQuery(query, new String[] { String.valueOf(feedlink) });
			
			// An empty result skips the loop and returns an empty list. If mapping throws partway,
			// the exception is printed and the rows built so far are returned.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				
				int seq = 1;
				while (!cursor.isAfterLast()) {
					ArticleObj ftObj = new ArticleObj();
					ftObj.guid = cursor.getString(0);
					ftObj.title = cursor.getString(1);
					ftObj.link = cursor.getString(2);
					ftObj.pubDate = cursor.getString(3);
					ftObj.desc = cursor.getString(4);
					ftObj.category = cursor.getString(5);
					ftObj.thumbnail = cursor.getString(6);
					// Any stored value other than 1 reads as false.
					ftObj.isVideo = (cursor.getShort(7) == 1);
					ftObj.category = cursor.getString(8);
					ftObj.enCategory = cursor.getString(9);
					ftObj.lastUpdateDate = cursor.getString(10);
					ftObj.brief = cursor.getString(11);
					ftObj.type = cursor.getString(12);
					ftObj.sectionURL = cursor.getString(13);
					ftObj.sectionType = cursor.getString(14);
					ftObj.sectionName = cursor.getString(15);
					ftObj.allowComment = (cursor.getShort(16) == 1);
					ftObj.poll = cursor.getString(17);
					ftObj.related = cursor.getString(18);
					ftObj.byline = cursor.getString(19);
					ftObj.mediaGroup = cursor.getString(20);
					// seq is renumbered in result order rather than read from the column. For a
					// feed written by insertArticleList, this full read yields the same 1..n
					// numbers.
					ftObj.seq = seq++;

					ftList.add(ftObj);
					cursor.moveToNext();
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Closing in finally releases the cursor even when mapping throws.
			if (cursor != null)
				cursor.close();
		}

		return ftList;
	}
	
	/**
	 * Uses the same mapping as the one-argument overload, filtered to one section. Rows whose
	 * sectionName is NULL never match the equality test.
	 */
	public List<ArticleObj> getArticleList(String feedlink, String sectionName) {
		List<ArticleObj> ftList = new LinkedList<ArticleObj>();
		String query =  "SELECT guid,title,link,pubDate,desc,category,thumbnail,isVideo,category,enCategory,lastUpdateDate,brief,type,sectionURL,sectionType,sectionName,allowComment,poll,related,byline,mediaGroup FROM " + 
				tableName + " where ";
		query += "feedlink=?";
		query += " and sectionName=?";
		query += " order by seq asc";
				
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = db.rawQuery(query, new String[] { String.valueOf(feedlink), String.valueOf(sectionName) });
			
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				
				int seq = 1;
				while (!cursor.isAfterLast()) {
					ArticleObj ftObj = new ArticleObj();
					ftObj.guid = cursor.getString(0);
					ftObj.title = cursor.getString(1);
					ftObj.link = cursor.getString(2);
					ftObj.pubDate = cursor.getString(3);
					ftObj.desc = cursor.getString(4);
					ftObj.category = cursor.getString(5);
					ftObj.thumbnail = cursor.getString(6);
					ftObj.isVideo = (cursor.getShort(7) == 1);
					ftObj.category = cursor.getString(8);
					ftObj.enCategory = cursor.getString(9);
					ftObj.lastUpdateDate = cursor.getString(10);
					ftObj.brief = cursor.getString(11);
					ftObj.type = cursor.getString(12);
					ftObj.sectionURL = cursor.getString(13);
					ftObj.sectionType = cursor.getString(14);
					ftObj.sectionName = cursor.getString(15);
					ftObj.allowComment = (cursor.getShort(16) == 1);
					ftObj.poll = cursor.getString(17);
					ftObj.related = cursor.getString(18);
					ftObj.byline = cursor.getString(19);
					ftObj.mediaGroup = cursor.getString(20);
					// Renumbering gives the section its own 1-based order: rows stored with seq 2
					// and 5 come back with seq 1 and 2.
					ftObj.seq = seq++;

					ftList.add(ftObj);
					cursor.moveToNext();
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return ftList;
	}
	
	/**
	 * Groups one feed's articles by sectionName into separate lists, each in saved order.
	 */
	public Map<String, List<ArticleObj>> getSectionArticleList(String feedlink) {
		Map<String, List<ArticleObj>> articleMap = new HashMap<String, List<ArticleObj>>();
		List<ArticleObj> ftList = new LinkedList<ArticleObj>();
		String query =  "SELECT guid,title,link,pubDate,desc,category,thumbnail,isVideo,category,enCategory,lastUpdateDate,brief,type,sectionURL,sectionType,sectionName,allowComment,poll,related,byline,mediaGroup FROM " + 
				tableName + " where ";
		query += "feedlink=?";
		// Sorting by section first makes each section's rows contiguous, which the grouping loop
		// relies on.
		query += " order by sectionName,seq asc";
				
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = db.rawQuery(query, new String[] { String.valueOf(feedlink) });
			
			// Holds the previous row's section name; it starts as "", so a first row whose section
			// is "" joins the initial list.
			String sectionName="";
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				
				// seq is not reset between sections, so it numbers rows across the whole feed in
				// section-then-seq order.
				int seq = 1;
				while (!cursor.isAfterLast()) {
					ArticleObj ftObj = new ArticleObj();
					ftObj.guid = cursor.getString(0);
					ftObj.title = cursor.getString(1);
					ftObj.link = cursor.getString(2);
					ftObj.pubDate = cursor.getString(3);
					ftObj.desc = cursor.getString(4);
					ftObj.category = cursor.getString(5);
					ftObj.thumbnail = cursor.getString(6);
					ftObj.isVideo = (cursor.getShort(7) == 1);
					ftObj.category = cursor.getString(8);
					ftObj.enCategory = cursor.getString(9);
					ftObj.lastUpdateDate = cursor.getString(10);
					ftObj.brief = cursor.getString(11);
					ftObj.type = cursor.getString(12);
					ftObj.sectionURL = cursor.getString(13);
					ftObj.sectionType = cursor.getString(14);
					ftObj.sectionName = cursor.getString(15);
					ftObj.allowComment = (cursor.getShort(16) == 1);
					ftObj.poll = cursor.getString(17);
					ftObj.related = cursor.getString(18);
					ftObj.byline = cursor.getString(19);
					ftObj.mediaGroup = cursor.getString(20);
					ftObj.seq = seq++;
					
					// A change of section, compared null-safely, files the list built so far under
					// the previous name and starts a new list. SQLite sorts NULL names first in
					// ascending order, so NULL-section rows form the earliest group.
					if(!(sectionName == null ? ftObj.sectionName == null : sectionName.equals(ftObj.sectionName))){
						articleMap.put(sectionName, ftList);
						ftList = new LinkedList<ArticleObj>();
					}
					ftList.add(ftObj);
					sectionName=ftObj.sectionName;
					
					cursor.moveToNext();
				}
				//for the last section of the list
				articleMap.put(sectionName, ftList);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return articleMap;
	}
	
	/**
	 * Queries the rows whose guid matches; rows come back in SQLite's order and get seq
	 * from 1.
	 */
	public List<ArticleObj> getArticleByGUID(String guid) {
		List<ArticleObj> ftList = new LinkedList<ArticleObj>();
		// The table has no unique constraint on guid, so an article stored under several feeds
		// comes back once per feed.
		String query =  "SELECT guid,title,link,pubDate,desc,category,thumbnail,isVideo,category,enCategory,lastUpdateDate,brief,type,sectionURL,sectionType,sectionName,allowComment,poll,related,byline,mediaGroup FROM " + 
				tableName + " where guid=?";
				
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = db.rawQuery(query, new String[] { String.valueOf(guid) });
			
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				
				int seq = 1;
				while (!cursor.isAfterLast()) {
					ArticleObj ftObj = new ArticleObj();
					ftObj.guid = cursor.getString(0);
					ftObj.title = cursor.getString(1);
					ftObj.link = cursor.getString(2);
					ftObj.pubDate = cursor.getString(3);
					ftObj.desc = cursor.getString(4);
					ftObj.category = cursor.getString(5);
					ftObj.thumbnail = cursor.getString(6);
					ftObj.isVideo = (cursor.getShort(7) == 1);
					ftObj.category = cursor.getString(8);
					ftObj.enCategory = cursor.getString(9);
					ftObj.lastUpdateDate = cursor.getString(10);
					ftObj.brief = cursor.getString(11);
					ftObj.type = cursor.getString(12);
					ftObj.sectionURL = cursor.getString(13);
					ftObj.sectionType = cursor.getString(14);
					ftObj.sectionName = cursor.getString(15);
					ftObj.allowComment = (cursor.getShort(16) == 1);
					ftObj.poll = cursor.getString(17);
					ftObj.related = cursor.getString(18);
					ftObj.byline = cursor.getString(19);
					ftObj.mediaGroup = cursor.getString(20);
					ftObj.seq = seq++;

					ftList.add(ftObj);
					cursor.moveToNext();
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return ftList;
	}
}
