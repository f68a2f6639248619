/*
 * Holds a list of weather readings in a SQLite table, one row per day and time. setWeatherList
 * replaces the whole table with a new list. getWeatherObj looks up a single reading by its date
 * string.
 */
package com.velneria.valnedor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velneria.channel8news.object.WeatherObj;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.List;

public class WeatherDAO extends DAO {

	public WeatherDAO(Context con, DatabaseHelper dbHelper) {
		super(con, "weather", dbHelper);
	}

	@Override
	protected String createSQL() {
		return "CREATE TABLE IF NOT EXISTS weather (" +
				"min TEXT, max TEXT, thumbnail_hi TEXT, thumbnail_lo TEXT, psi_24hr TEXT, psi_3hr TEXT, time TEXT, date TEXT" +
				")";
	}
	
	/**
	 * Replaces the table contents: the unfiltered clearTable() and every insert run inside one
	 * transaction.
	 */
	public void setWeatherList(List<WeatherObj> objs) {
        SQLiteDatabase db = null;
        try{
        	try {
        		db = this.getDatabase();
        		db.beginTransaction();
        	} catch(Exception e) {
        		e.printStackTrace();
        		return;
        	}
        	// An exception stops the loop at that item. The transaction is then not marked
        	// successful, so the clear and the rows inserted before it are rolled back.
        	try {
        		this.clearTable();
        		// An empty list still clears the table and commits, which leaves the weather table
        		// empty.
        		for(int i = 0; i < objs.size(); i++) {
        			ContentValues values = new ContentValues();
        			values.put("min", objs.get(i).min);
        			values.put("max", objs.get(i).max);
        			values.put("thumbnail_hi", objs.get(i).thumbnail_hi);
        			values.put("thumbnail_lo", objs.get(i).thumbnail_lo);
        			values.put("psi_24hr", objs.get(i).psi_24hr);
        			values.put("psi_3hr", objs.get(i).psi_3hr);
        			values.put("date", objs.get(i).date);
        			values.put("time", objs.get(i).time);
        			SQLiteInstrumentation.insert(db, tableName, null, values);
        		}
        		db.setTransactionSuccessful();
        	} catch(Exception e) {
        		e.printStackTrace();
        	}
        } finally {
        	if (db != null) {
        		db.endTransaction();
        	}
        }
	}

	public WeatherObj getWeatherObj(String date) {
			WeatherObj obj = null;
			// date and time are selected in the opposite order to the CREATE statement, so they
			// are read from indexes 6 and 7 below.
			String sql = "SELECT min,max,thumbnail_hi,thumbnail_lo,psi_24hr,psi_3hr,date,time from weather" +
			" where date=?";
			Cursor cur = null;	
			try	{
				SQLiteDatabase db = this.getDatabase();
				cur = SQLiteInstrumentation.rawQuery(db, sql, new String[]{date});
				// Only the first row for the date is returned. No row, a null cursor or a query
				// exception all give null.
				if (cur != null && cur.getCount()>0) {
					cur.moveToFirst();
					if(!cur.isAfterLast()){
						obj=new WeatherObj();
						obj.min = cur.getString(0);
						obj.max = cur.getString(1);
						obj.thumbnail_hi = cur.getString(2);
						obj.thumbnail_lo = cur.getString(3);
						obj.psi_24hr = cur.getString(4);
						obj.psi_3hr = cur.getString(5);
						obj.date = cur.getString(6);
						obj.time = cur.getString(7);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cur != null) {
					cur.deactivate();
                    cur.close();
                }
			}
			return obj;
	}

}
