/*
 * Caches an ordered list of MediaObj records in the media table, one list per feed link and parent
 * guid pair. insertMediaList replaces a pair's rows: it clears them, then inserts each object
 * inside one transaction with a seq counter starting at 1, so the list order survives.
 * getMediaList reads the pair's rows back sorted by seq and rebuilds the objects. It restores the
 * related item only when both related fields are non-empty. Errors are caught: insertMediaList
 * reports them through its boolean result, and getMediaList returns whatever list it built, which
 * may be empty.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.MediaObj;
import com.velneria.channel8news.object.RelatedObj;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MediaDAO extends DAO{
	public MediaDAO(Context context, DatabaseHelper helper) {
		super(context, "media", helper);		
	}	
	@Override
	protected String createSQL() {
		return "CREATE TABLE IF NOT EXISTS media (guid TEXT, embed_pcode TEXT,thumbnail TEXT,caption TEXT,content TEXT,isVideo INTEGER,seq INTEGER,category TEXT,parentguid TEXT,pubDate TEXT,title TEXT,related_title TEXT,related_link TEXT,feedlink TEXT,videoDuration TEXT,url TEXT,cmcontentid TEXT,webExclusive TEXT,cTitle TEXT,vTitle TEXT,mediaseriesname TEXT,omniVideoType TEXT,contentId TEXT)";
	}
	/**
	 * Synchronized so that two replacements through the same instance cannot interleave their
	 * clearing and inserting. A failure on one row is caught inside the loop and only sets the
	 * result to false. The transaction is still marked successful, so the rows that did insert are
	 * kept.
	 */
	public synchronized boolean insertMediaList(String feedLink, String parentGuid,List<MediaObj> listObj) {
		boolean result = true;
		int seq = 1;
		String where = "feedlink='" + feedLink + "' and parentguid='" + parentGuid + "'";
		SQLiteDatabase db = null;
		// The clearing is called before the transaction below begins, so the delete is not part of
		// that transaction.
		clearTable(where, null);
		try {
			db = getDatabase();
			db.beginTransaction();
			Iterator<MediaObj> it = listObj.iterator();
			while(it.hasNext()) {
				MediaObj obj = it.next();
				try {
					ContentValues contentValues = new ContentValues();
					contentValues.put("feedlink", feedLink);
					contentValues.put("guid", obj.guid);
					contentValues.put("embed_pcode", obj.embed_pcode);
					contentValues.put("videoDuration", obj.videoDuration);
					contentValues.put("thumbnail", obj.thumbnail);
					contentValues.put("caption", obj.caption);
					contentValues.put("content", obj.content);
					// The boolean is stored as INTEGER 1 or 0, and getMediaList compares it with 1
					// when reading.
					contentValues.put("isVideo", obj.isVideo?1:0);
					contentValues.put("seq", seq);
					contentValues.put("parentguid", parentGuid);
					contentValues.put("category", obj.category);
					contentValues.put("pubDate", obj.pubDate);
					contentValues.put("title", obj.title);
					contentValues.put("url", obj.url);
					contentValues.put("cmcontentid", obj.cmcontentid);
					contentValues.put("webExclusive", obj.webExclusive);
					contentValues.put("cTitle", obj.cTitle);
					contentValues.put("vTitle", obj.vTitle);
					contentValues.put("mediaseriesname", obj.mediaseriesname);	
					contentValues.put("omniVideoType", obj.omniVideoType);
					contentValues.put("contentId", obj.contentId);
					
					// A missing related item is stored as two empty strings, which getMediaList
					// reads back as no related item.
					if(obj.related == null){
						contentValues.put("related_link", "");
						contentValues.put("related_title", "");
					}else{
						contentValues.put("related_link", obj.related.link);
						contentValues.put("related_title", obj.related.title);
					}

					// The counter advances before the insert, so a row whose insert throws still
					// uses up its number. For example, with three items where the second throws,
					// the stored seq values are 1 and 3.
					seq++;
					SQLiteInstrumentation.insert(db, tableName, null, contentValues);
				} catch (Exception ex) {
					result = false;
				}
			}
			// This is reached even when some rows failed, so every row that inserted is committed.
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
			result = false;
		} finally {
			db.endTransaction();
		}
		return result;
	}
	public List<MediaObj> getMediaList(String feedLink, String parentGuid) {
		List<MediaObj> ftList = new LinkedList<MediaObj>();
		// The column order here fixes the cursor indexes used below. For example, isVideo is index
		// 7 and title is index 8, so adding or moving a column means updating every getString and
		// getShort index.
		String sql = "SELECT guid,embed_pcode,thumbnail,caption,content,category,pubDate,isVideo,title,related_title,related_link,videoDuration,url,cmcontentid,webExclusive,cTitle,vTitle,mediaseriesname,omniVideoType,contentId FROM " + tableName + " where feedlink=? and parentguid=? order by seq asc";
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getDatabase();
			cursor = SQLiteInstrumentation.rawQuery(db, sql, new String[] {feedLink, parentGuid});
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				// The seq on the returned objects restarts at 0 and counts the rows read. It is a
				// zero-based position, not the stored value: stored 1, 2, 3 come back as 0, 1, 2.
				int seq = 0;
				while (!cursor.isAfterLast()) {
					String guid = cursor.getString(0);
					String embed_pcode = cursor.getString(1);
					String thumbnail = cursor.getString(2);
					String caption = cursor.getString(3);
					String content = cursor.getString(4);
					String category = cursor.getString(5);
					String pubDate = cursor.getString(6);
					// Any stored value other than 1 reads as false.
					boolean isVideo = cursor.getShort(7)==1?true:false;
					String title = cursor.getString(8);
					String related_title = cursor.getString(9);
					String related_link = cursor.getString(10);
					String videoDuration = cursor.getString(11);
					String url = cursor.getString(12);
					String cmcontentid = cursor.getString(13);
					String webExclusive = cursor.getString(14);
					String cTitle = cursor.getString(15);
					String vTitle = cursor.getString(16);
					String mediaseriesname = cursor.getString(17);	
					String omniVideoType = cursor.getString(18);
					String contentId = cursor.getString(19);
					
					MediaObj ftObj  = new MediaObj();
					ftObj.guid = guid;
					ftObj.embed_pcode = embed_pcode;
					ftObj.thumbnail = thumbnail;
					ftObj.caption = caption;
					ftObj.content = content;
					ftObj.category = category;
					ftObj.pubDate = pubDate;
					ftObj.isVideo = isVideo;
					ftObj.title = title;
					ftObj.videoDuration = videoDuration;
					ftObj.url = url;
					ftObj.cmcontentid = cmcontentid;
					ftObj.webExclusive = webExclusive;
					ftObj.cTitle = cTitle;
					ftObj.vTitle = vTitle;
					ftObj.mediaseriesname = mediaseriesname;	
					ftObj.omniVideoType = omniVideoType;
					ftObj.contentId = contentId;
					
					// Both fields must be non-empty. A row with only one of the two set gets no
					// related object.
					if(!related_title.equals("")&&!related_link.equals("")){
						ftObj.related = new RelatedObj();
						ftObj.related.title = related_title;
						ftObj.related.link = related_link;
					}
					
					ftObj.seq = seq;
					ftList.add(ftObj);
					seq++;
					cursor.moveToNext();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ftList;
	}
	
}
