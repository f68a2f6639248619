package com.altetra.android.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the events that {@link Tracker} stored: each row's URL is requested once with the
 * tracker's user agent, and a row the server accepted (2xx) is deleted. The rest stay for the
 * next dispatch. Runs off the calling thread, since dispatch is called on the main thread.
 */
final class EventReporter {

	private static final String TAG = EventReporter.class.getSimpleName();

	private final TrackingDatabase database;
	private final String userAgent;

	EventReporter(TrackingDatabase database, String userAgent) {
		this.database = database;
		this.userAgent = userAgent;
	}

	void report() {
		// Each dispatch has its own reporter, so the lock is the class: one send at a time.
		new Thread(() -> { synchronized (EventReporter.class) { send(); } }, TAG).start();
	}

	private void send() {
		SQLiteDatabase db = database.getWritableDatabase();
		try (Cursor cursor = db.query(TrackingDatabase.Tables.EVENTS,
				new String[]{TrackingDatabase.Events._ID, TrackingDatabase.Events.EVENT},
				null, null, null, null, TrackingDatabase.Events._ID)) {
			while (cursor.moveToNext()) {
				long id = cursor.getLong(0);
				if (request(cursor.getString(1))) {
					db.delete(TrackingDatabase.Tables.EVENTS, TrackingDatabase.Events._ID + " = ?",
							new String[]{String.valueOf(id)});
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	private boolean request(String event) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(event).openConnection();
			connection.setRequestProperty("User-Agent", userAgent);
			try {
				int code = connection.getResponseCode();
				return code >= 200 && code < 300;
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			Log.w(TAG, e.getMessage(), e);
			return false;
		}
	}
}
