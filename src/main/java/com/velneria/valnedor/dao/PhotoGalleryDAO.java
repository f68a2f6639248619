/*
 * Caches photo gallery entries per feed link in the photogallery table and keeps the media table
 * in step with them. Each write first reads the feed's current links through getGalleryPhotoMap
 * and clears the feed's rows. It then clears media rows whose feedlink equals any link that is no
 * longer listed, so media stored under a gallery link is dropped when that link leaves the
 * gallery. setPhotoGalleryList writes the new rows in one transaction with seq starting at 1. The
 * readers fetch either a single entry by link or one named section of a feed ordered by seq.
 * Exceptions are printed, and the readers then return an empty list or null.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.PhotoGalleryObj;
import com.velneria.channel8news.util.AppLog;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhotoGalleryDAO extends DAO {

	public PhotoGalleryDAO(Context context, DatabaseHelper helper) {
		super(context, "photogallery", helper);		
	}
	@Override
	protected String createSQL() {
		return "CREATE TABLE IF NOT EXISTS photogallery (link TEXT, title TEXT, thumbnail TEXT, photono INTEGER, pubDate TEXT, sectionname TEXT, seq INTEGER,feedlink TEXT)";
	}
	
	/**
	 * Removes every entry for the feed. Every link the feed had is then passed to MediaDAO, so
	 * media rows stored under those links are cleared as well.
	 */
	public synchronized void clearPhotoGalleryList(String feedLink) {
		//To find which gallery photo will be deleted
		Map<String, Boolean> map = getGalleryPhotoMap(feedLink);
		String where = "feedlink='" + feedLink + "'";
		clearTable(where, null);
		
		//clear the media table accordingly
		if(map.size() >0) {
			// MediaDAO is obtained from DAOFactory using appCtx from the DAO base class.
			MediaDAO mediaDAO = (MediaDAO) DAOFactory.getInstance().getDAO(DAOFactory.DAOType.MEDIA, appCtx);
			Set<String> removeLinks = map.keySet();
			Iterator<String> it = removeLinks.iterator();
			while(it.hasNext()) {
				String link = it.next();
				mediaDAO.clearTable("feedlink='" + link + "'", null);
			}
		}
	}
	
	/**
	 * The map starts with every link previously stored for the feed. Each link written again is
	 * removed from it, so what remains are the links that were dropped. For example, old links A,
	 * B and C with a new list of B, C and D clear media only for A.
	 */
	public synchronized void setPhotoGalleryList(String feedLink, List<PhotoGalleryObj> listObj) {	
		//To find which gallery photo will be deleted
		Map<String, Boolean> map = getGalleryPhotoMap(feedLink);
		String where = "feedlink='" + feedLink + "'";
		clearTable(where, null);
		
		SQLiteDatabase db = null;
		try {
			db = getDatabase();
			db.beginTransaction();
			// the first failing insert stops the rest of the list
			try {
				for(int i=0;i<listObj.size();i++) {
					ContentValues contentValues = new ContentValues();
					contentValues.put("link", listObj.get(i).link);
					contentValues.put("thumbnail", listObj.get(i).thumbnail);
					contentValues.put("title", listObj.get(i).title);
					contentValues.put("photono", listObj.get(i).photono);
					contentValues.put("pubDate", listObj.get(i).pubDate);
					contentValues.put("sectionname", listObj.get(i).sectionname);
					contentValues.put("feedlink", feedLink);
					// Position in the list plus one, so the first item is stored with seq 1 and
					// the readers' ascending sort restores the list order.
					contentValues.put("seq", i+1);
					
					SQLiteInstrumentation.insert(db, tableName, null, contentValues);
					map.remove(listObj.get(i).link);
				}
			} catch (Exception ex) {
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if(db!=null){
				// This commits whenever a database was obtained, including after an insert
				// failure.
				db.setTransactionSuccessful();
				db.endTransaction();
			}
		}
		
		//clear the media table accordingly
		if(map.size() >0) {
			MediaDAO mediaDAO = (MediaDAO) DAOFactory.getInstance().getDAO(DAOFactory.DAOType.MEDIA, appCtx);
			Set<String> removeLinks = map.keySet();
			Iterator<String> it = removeLinks.iterator();
			while(it.hasNext()) {
				String link = it.next();
				mediaDAO.clearTable("feedlink='" + link + "'", null);
			}
		}
	}
	
	/**
	 * The map is used as a set of links: every value is true, and duplicate links across rows
	 * collapse into one key. On error it returns whatever was collected, possibly empty.
	 */
	public Map<String, Boolean> getGalleryPhotoMap(String feedLink) {
		Map<String, Boolean> map = new HashMap<String, Boolean>();
		String sql = "SELECT link from photogallery where feedlink=?";		
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, sql, new String[] {feedLink});
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					String link = cursor.getString(0);
					map.put(link, true);
					cursor.moveToNext();
				}	
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
			}
		}
		return map;
	}
	
	/**
	 * Matches the link across all feeds. When several rows share the link, only the first row the
	 * cursor returns is used. Returns null when there is no match or the query fails.
	 */
	public PhotoGalleryObj getPhotoGalleryObj(String link) {
		String sql = "SELECT link,title,thumbnail,photono,pubDate,sectionname from photogallery where link=?";
		PhotoGalleryObj obj = null;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, sql, new String[] {link});
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				if(!cursor.isAfterLast()) {
					obj = new PhotoGalleryObj();
					obj.link = cursor.getString(0);
					obj.title = cursor.getString(1);
					obj.thumbnail = cursor.getString(2);
					obj.photono = cursor.getInt(3);
					obj.pubDate = cursor.getString(4);
					obj.sectionname = cursor.getString(5);
					AppLog.log("getPhotoGalleryList:"+obj.title + ":" + obj.photono);
				}
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
			}
		}
		return obj;
	}
	
	/**
	 * The sectionname literal must match the stored value exactly, because rows written with any
	 * other spelling or case are not returned.
	 */
	public List<PhotoGalleryObj> getNewsPhotoList(String feedLink) {
		List<PhotoGalleryObj> list = new LinkedList<PhotoGalleryObj>();
		String sql = "SELECT link,title,thumbnail,photono,pubDate from photogallery where feedlink=? and sectionname='news photos' order by seq asc";
		
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, sql, new String[] {feedLink});
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					PhotoGalleryObj obj = new PhotoGalleryObj();
					obj.link = cursor.getString(0);
					obj.title = cursor.getString(1);
					obj.thumbnail = cursor.getString(2);
					obj.photono = cursor.getInt(3);
					obj.pubDate = cursor.getString(4);
					// sectionname is not selected, so it is filled in from the section this query
					// filters on.
					obj.sectionname = "news photos";
					
					list.add(obj);
					cursor.moveToNext();
				}	
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
			}
		}
		return list;	
	}
	
	/**
	 * This query is identical to getNewsPhotoList apart from filtering on the gallery photos
	 * section.
	 */
	public List<PhotoGalleryObj> getGalleryPhotoList(String feedLink) {
		List<PhotoGalleryObj> list = new LinkedList<PhotoGalleryObj>();
		String sql = "SELECT link,title,thumbnail,photono,pubDate from photogallery where feedlink=? and sectionname='gallery photos' order by seq asc";		
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, sql, new String[] {feedLink});
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					PhotoGalleryObj obj = new PhotoGalleryObj();
					obj.link = cursor.getString(0);
					obj.title = cursor.getString(1);
					obj.thumbnail = cursor.getString(2);
					obj.photono = cursor.getInt(3);
					obj.pubDate = cursor.getString(4);
					obj.sectionname = "gallery photos";
					
					list.add(obj);
					cursor.moveToNext();
				}	
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
			}
		}
		return list;	
	}
	
	/**
	 * This query is identical to getNewsPhotoList apart from filtering on the most popular photos
	 * section. An empty list means the feed has no rows in that section or the query failed.
	 */
	public List<PhotoGalleryObj> getMostPopularPhotoList(String feedLink) {
		List<PhotoGalleryObj> list = new LinkedList<PhotoGalleryObj>();
		String sql = "SELECT link,title,thumbnail,photono,pubDate from photogallery where feedlink=? and sectionname='most popular photos' order by seq asc";
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, sql, new String[] {feedLink});
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					PhotoGalleryObj obj = new PhotoGalleryObj();
					obj.link = cursor.getString(0);
					obj.title = cursor.getString(1);
					obj.thumbnail = cursor.getString(2);
					obj.photono = cursor.getInt(3);
					obj.pubDate = cursor.getString(4);
					obj.sectionname = "most popular photos";
					
					list.add(obj);
					cursor.moveToNext();
				}	
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
			}
		}
		return list;	
	}	
}
