// Stand-in for the Insight SDK's dispatcher (no registry serves the SDK, and its collection server
// can't be had): each stored event is handed to the log with the user agent it would be sent with,
// and removed from the tracking database, oldest first.
package com.altetra.insight;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.altetra.android.analytics.TrackingDatabase;

import java.util.concurrent.ExecutorService;

class Dispatcher {
    private final TrackingDatabase database;
    private final ExecutorService executor;
    private final String userAgent;

    Dispatcher(TrackingDatabase database, ExecutorService executor, String userAgent) {
        this.database = database;
        this.executor = executor;
        this.userAgent = userAgent;
    }

    void report() {
        executor.execute(() -> {
            try {
                SQLiteDatabase db = database.getWritableDatabase();
                try (Cursor cursor = db.query(TrackingDatabase.Tables.EVENTS, null, null, null, null, null,
                        TrackingDatabase.Events._ID)) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(TrackingDatabase.Events._ID));
                        Log.i("AltetraInsight", cursor.getString(cursor.getColumnIndexOrThrow(TrackingDatabase.Events.EVENT))
                                + " (" + userAgent + ")");
                        db.delete(TrackingDatabase.Tables.EVENTS, TrackingDatabase.Events._ID + " = ?", new String[]{id});
                    }
                }
            } catch (Exception e) {
                Log.e("AltetraInsight", String.valueOf(e.getMessage()), e);
            }
        });
    }
}
