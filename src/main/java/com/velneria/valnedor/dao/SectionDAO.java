/*
 * Stores the ordered section list of each feedlink in "sections" and, on update, clears rows in
 * other tables that belong to sections which dropped out. insertSectionList snapshots the old
 * sectionURL-to-sectionType map with getSectionMap, clears the feedlink's rows, and inserts the
 * new list numbered from 1 inside a transaction. Then, for each old URL not reinserted, it fetches
 * the DAO matching that section's type from DAOFactory and clears rows filtered by that URL.
 * getSectionList reads the sections back in seq order. insertSectionList is synchronized, so
 * updates through one instance do not interleave their snapshot, clear and insert.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.SectionObj;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SectionDAO extends DAO {
	public SectionDAO(Context _appCtx, DatabaseHelper _dbHelper) {
		super(_appCtx, "sections", _dbHelper);
	}

	@Override
	protected String createSQL() {
		// seq holds each section's position in the list given to insertSectionList and orders
		// getSectionList; feedlink groups the rows of one feed.
		return "CREATE TABLE IF NOT EXISTS sections ("
				+ "sectionURL TEXT, "
				+ "category TEXT,"
				+ "enCategory TEXT,"
				+ "sectionType TEXT,"
				+ "polldata TEXT,seq INTEGER,feedlink TEXT)";
		
		
	}

	
	public synchronized boolean insertSectionList(String feedlink,List<SectionObj> sectionList){
		boolean res = true;
		// The snapshot must come before clearTable; taken afterwards it would be empty and no
		// dropped section would be detected.
		Map<String, String> sectionMap = getSectionMap(feedlink);
		// This clear runs before beginTransaction, so it is not part of the transaction below and
		// stays even if the inserts fail.
		clearTable("feedlink=?", new String[] { feedlink });
		
		SQLiteDatabase db = null;
		try {
			db = getDatabase();
			db.beginTransaction();

			// Positions start at 1, so a three-item list gets seq 1, 2 and 3.
			int seq = 1;
			for (SectionObj obj : sectionList) {
				try{
					ContentValues values = new ContentValues();

					
					values.put("feedlink", feedlink);
					values.put("enCategory", obj.enCategory);
					values.put("category", obj.category);
					values.put("sectionURL", obj.sectionURL);
					values.put("sectionType", obj.sectionType);
					values.put("polldata", obj.poll);

					values.put("seq", seq++);
					SQLiteInstrumentation.insert(db, tableName, null, values);
					//keep only the sections that are no longer listed in sectionMap
					sectionMap.remove(obj.sectionURL);
				}catch(Exception ex){
					// A failed row sets res to false but the loop goes on, and the failed
					// section's URL stays in sectionMap, so its content is cleared below like a
					// dropped section.
					res =false;
				}

			}

		} catch (Exception e) {
			res = false;
			e.printStackTrace();

		} finally {
			if (db != null){
				// Marking success in finally commits whatever rows were inserted, even when res is
				// false.
				db.setTransactionSuccessful();
				db.endTransaction();
			}
		}

		
		//the rest of sectionUrl in sectionMap
		if(sectionMap.size()>0){
			// Remaining keys are sectionURLs this feedlink had before that were not reinserted;
			// each URL is used as the feedlink filter in the other tables.
			Set<String> keys = sectionMap.keySet();
		
		
			for (String keyStr : keys) {
				String sectionType = sectionMap.get(keyStr);
				// Types other than these four only lose their section row; no other table is
				// cleared for them.
				if (sectionType.equals("videos")) {
					//delete media
					MediaDAO mediaDAO = (MediaDAO) DAOFactory
							.getInstance()
							.getDAO(DAOFactory.DAOType.MEDIA, appCtx);
					// For "videos" only media rows with an empty parentguid are cleared, whereas
					// the episode/news branch clears all media rows for the URL.
					mediaDAO.clearTable("feedlink=? and parentguid=''", new String[] { keyStr });
				}else if(sectionType.equals("episode")||sectionType.equals("news")){
					
					//delete media
					MediaDAO mediaDAO = (MediaDAO) DAOFactory
							.getInstance()
							.getDAO(DAOFactory.DAOType.MEDIA, appCtx);

					mediaDAO.clearTable("feedlink=?", new String[] { keyStr });
					
					//delete article list
					ArticleDAO articleDAO = (ArticleDAO) DAOFactory
							.getInstance()
							.getDAO(DAOFactory.DAOType.ARTICLE, appCtx);
					
					articleDAO.clearTable("feedlink=?", new String[] { keyStr });
					
				}else if(sectionType.equals("html")){
					
					StaticHTMLDAO htmlDao = (StaticHTMLDAO) DAOFactory
	            			.getInstance()
	            			.getDAO(DAOFactory.DAOType.STATICHTML, appCtx);
					htmlDao.clearTable("feedlink=?", new String[] { keyStr });
				}else if(sectionType.equals("photos")) {
					PhotoGalleryDAO photoDao = (PhotoGalleryDAO) DAOFactory
							.getInstance()
							.getDAO(DAOFactory.DAOType.PHOTOGALLERY, appCtx);
					// Photo sections are cleared through clearPhotoGalleryList rather than
					// clearTable.
					photoDao.clearPhotoGalleryList(keyStr);
				}
			}
		}
		return res;
		
	}
	
	/**
	 * Builds a sectionURL-to-sectionType map for one feedlink; a URL appearing twice keeps the
	 * type of the last row read, and the map is empty when nothing matches or the query throws.
	 */
	public Map<String, String> getSectionMap(String feedlink) {
		Map<String, String> sectionMap = new HashMap<String, String>();
		
			String queryStr = "SELECT sectionURL,sectionType FROM " + tableName + " where feedlink=?";
			Cursor cursor = null;

			try {
				SQLiteDatabase db = getDatabase();
				cursor = SQLiteInstrumentation.rawQuery(db, queryStr, new String[] { feedlink });
				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						String sectionURL = cursor.getString(0);
						String sectionType = cursor.getString(1);
						sectionMap.put(sectionURL,sectionType);
						cursor.moveToNext();
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return sectionMap;
			
		}
	
	
	
	/**
	 * Never returns null; seq is used only for ordering and is not copied into SectionObj, and an
	 * exception partway returns the sections read so far.
	 */
	public List<SectionObj> getSectionList(String feedlink) {
		List<SectionObj> ftList = new LinkedList<SectionObj>();

		String queryStr = "SELECT category,enCategory,sectionURL,sectionType,polldata FROM " + tableName + " where feedlink=? order by seq asc";
		Cursor cursor = null;

		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, queryStr, new String[] { feedlink });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					SectionObj ftObj = new SectionObj();
					ftObj.category = cursor.getString(0);
					ftObj.enCategory = cursor.getString(1);
					ftObj.sectionURL = cursor.getString(2);
					ftObj.sectionType = cursor.getString(3);
					ftObj.poll = cursor.getString(4);

					ftList.add(ftObj);
					cursor.moveToNext();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ftList;
	}
}
