/*
 * Converts LtvAd records to and from database rows: toContentValues puts each field under a short
 * column key and stores the blocked-trigger set as a JSON string, while fromCursor rebuilds an
 * LtvAd from the cursor's current row by fixed column position and parses that JSON back into a
 * set of integers. Both directions use the one Gson instance made in the constructor.
 */
package com.mibefen.sdk.storage.db.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.mibefen.sdk.engine.features.ltv.LtvAd;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.Set;

import p.haeg.levelplay.BaseDataConvertor;
import p.haeg.levelplay.ExceptionLogger;

import unnamed.TextUtils2;

public class DataConvertorLtvAd extends BaseDataConvertor<LtvAd> {

    public final Gson gson;

    public DataConvertorLtvAd() {
        gson = TextUtils2.createGson();
    }

    public ContentValues toContentValues(LtvAd ad) {
        ContentValues values = new ContentValues();
        // A null ad gives empty values rather than an error.
        if (ad == null) {
            return values;
        }
        values.put("puuid", ad.getPimp_id());
        values.put("iuuid", ad.getImp_id());
        values.put("padf", ad.getPadf());
        values.put("cid", ad.getCreative_id());
        values.put("me", ad.getMediation());
        values.put("me_ver", ad.getMediation_ver());
        values.put("an", ad.getAd_network());
        values.put("an_ver", ad.getAd_network_ver());
        values.put("lt", ad.getAd_loaded_ts());
        values.put("dt", ad.getAd_display_ts());
        values.put("ct", ad.getAd_close_ts());
        values.put("clicks", ad.getAd_clicks());
        values.put("rev", ad.getRevenue());
        values.put("pr", ad.getPrecision());
        try {
            // If serialization throws JsonIOException it is logged and the blocked_triggers key is
            // left out, so the other columns are still returned.
            values.put("blocked_triggers", gson == null ? gson.toJson(ad.getBlocked_triggers()) : GsonInstrumentation.toJson(gson,ad.getBlocked_triggers()));
        } catch (JsonIOException e) {
            ExceptionLogger.log(e);
        }

        return values;
    }

    @Override
    public LtvAd fromCursor(Cursor cursor) {
        // Reads only the row the cursor already points at and never moves it; a null or empty
        // cursor gives null.
        if (cursor != null && cursor.getCount() >= 1) {
            LtvAd ad = new LtvAd();
            // Indexes start at 1, so column 0 is never read, and they must match the table's
            // column order, with blocked triggers at 15.
            ad.setPimp_id(cursor.getString(1));
            ad.setImp_id(cursor.getString(2));
            ad.setPadf(cursor.getInt(3));
            ad.setCreative_id(cursor.getString(4));
            ad.setMediation(cursor.getInt(5));
            ad.setMediation_ver(cursor.getString(6));
            ad.setAd_network(cursor.getInt(7));
            ad.setAd_network_ver(cursor.getString(8));
            ad.setAd_loaded_ts(cursor.getLong(9));
            ad.setAd_display_ts(cursor.getLong(10));
            ad.setAd_close_ts(cursor.getLong(11));
            ad.setAd_clicks(cursor.getInt(12));
            ad.setRevenue(cursor.getDouble(13));
            ad.setPrecision(cursor.getString(14));
            try {
                // A TypeToken keeps the Set<Integer> element type, which a plain class literal
                // would lose to erasure.
                Type type = new TypeToken<Set<Integer>>() {
                }.getType();
                ad.setBlocked_triggers(gson == null ? gson.<Set<Integer>>fromJson(cursor.getString(15), type) : GsonInstrumentation.<Set<Integer>>fromJson(gson,cursor.getString(15), type));
            } catch (Exception e) {
                // blocked triggers stay unset when the stored value cannot be parsed
            }
            return ad;
        }
        return null;
    }

}
