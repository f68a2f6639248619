package com.altetra.android.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class TrackingDatabase extends SQLiteOpenHelper {

	/**
	 * Name and version fix the on-disk store; onCreate runs only when this file is first created.
	 */
	private static final String DATABASE_NAME = "tracking.db";
	private static final int DATABASE_VERSION = 1;

	public TrackingDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if(!(db instanceof SQLiteDatabase)){
		db.execSQL("CREATE TABLE events ("
				+ Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ Events.EVENT + " TEXT,"
				+ Events.TIME + " INTEGER,"
				+ Events.TIME_ZONE + " INTEGER"
				+ ")");
		}else{
			SQLiteInstrumentation.execSQL(db, "CREATE TABLE events ("
					+ Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ Events.EVENT + " TEXT,"
					+ Events.TIME + " INTEGER,"
					+ Events.TIME_ZONE + " INTEGER"
					+ ")");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Must match the table name in the CREATE TABLE statement in onCreate.
	 */
	public interface Tables {
		String EVENTS = "events";
	}

	public static class Events implements BaseColumns {
		/**
		 * The full event URL with tracking and query parameters.
		 * <P>Type: TEXT</P>
		 */
		public static final String EVENT = "event";

		/**
		 * The time when the event to track occurred (in seconds).
		 * <p/>
		 * <P>Type: INTEGER (long)</P>
		 */
		public static final String TIME = "time";

		/**
		 * The time zone offset in minutes that was used for the time when the event tracking
		 * occurred.
		 * <P>Type: INTEGER (int)</P>
		 */
		public static final String TIME_ZONE = "time_zone";

	}
}
