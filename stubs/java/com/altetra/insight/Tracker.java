// Stand-in for the Insight SDK's site tracker (com.altetra.insight.Tracker; no registry serves the SDK
// and the first commit holds only its AltetraInsight facade): page views are stored, with the site id
// and the external user ids, in the tracking database that the facade hands it, and a dispatch is
// asked for when the facade dispatches online (see Dispatcher).
package com.altetra.insight;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.altetra.android.analytics.TrackingDatabase;
import com.altetra.android.analytics.policy.DispatchMode;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

public class Tracker {
    private final TrackingDatabase database;
    private final ExecutorService executor;
    private final String siteId;
    private Map<String, String> externalUserIds = new HashMap<>();

    Tracker(Context context, TrackingDatabase database, ExecutorService executor, String siteId) {
        this.database = database;
        this.executor = executor;
        this.siteId = siteId;
    }

    public void setExternalUserIds(Map<String, String> externalUserIds) {
        this.externalUserIds = new HashMap<>(externalUserIds);
    }

    public void trackEvent(Map<String, String> event) {
        final JSONObject params = new JSONObject(event);
        final long now = System.currentTimeMillis();
        try {
            params.put("sid", siteId);
            params.put("externalUserIds", new JSONObject(externalUserIds));
        } catch (Exception ignored) {
        }
        executor.execute(() -> {
            try {
                ContentValues values = new ContentValues();
                values.put(TrackingDatabase.Events.EVENT, params.toString());
                values.put(TrackingDatabase.Events.TIME, now / 1000);
                values.put(TrackingDatabase.Events.TIME_ZONE, TimeZone.getDefault().getOffset(now) / 60000);
                database.getWritableDatabase().insert(TrackingDatabase.Tables.EVENTS, null, values);
                if (AltetraInsight.getDispatchMode() == DispatchMode.ONLINE) {
                    AltetraInsight.requestDispatch();
                }
            } catch (Exception e) {
                Log.e("AltetraInsight", String.valueOf(e.getMessage()), e);
            }
        });
    }
}
