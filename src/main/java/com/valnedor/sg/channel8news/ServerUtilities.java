/*
 * Keeps push registration state on the device in the private "pushServer" preferences: the
 * registration and device ids, a "push" flag and a "tags" set of section names. It also tells
 * GCMRegistrar whether the device counts as registered. All methods are static and share one
 * application Context, which each Context-taking method stores. OffPushService, addSection and
 * removeSection do nothing until one of those has run.
 */
package com.valnedor.sg.channel8news;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gcm.GCMRegistrar;
import com.velneria.channel8news.util.AppLog;

import java.util.HashSet;
import java.util.Set;

/**
 * The legacy app's push registration: the device's registration, whether push is on and the
 * section tags it follows. There is no push server here, so they are kept on the device.
 */
public final class ServerUtilities {
    private static final String PREFERENCES = "pushServer";
    /**
     * Null until keep() runs, which is why the methods without a Context check it before writing.
     */
    private static Context appContext;

    private ServerUtilities() {
    }

    private static SharedPreferences preferences() {
        return appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void keep(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void register(Context context, String registrationId, String deviceId) {
        keep(context);
        AppLog.log("register device " + deviceId);
        preferences().edit().putString("regId", registrationId).putString("deviceId", deviceId).apply();
        GCMRegistrar.setRegisteredOnServer(context, true);
    }

    public static void unregister(Context context, String registrationId) {
        keep(context);
        AppLog.log("unregister device " + registrationId);
        // Only "regId" is removed, so the "deviceId" written by register stays.
        preferences().edit().remove("regId").apply();
        GCMRegistrar.setRegisteredOnServer(context, false);
    }

    public static void OnPushService(Context context) {
        keep(context);
        preferences().edit().putBoolean("push", true).apply();
    }

    public static void OffPushService() {
        if (appContext != null) preferences().edit().putBoolean("push", false).apply();
    }

    public static void addTagAllSection(Context context) {
        keep(context);
        // Each SECTIONS entry is a string resource id, turned into its text through the caller's
        // context before being added as a tag.
        for (int section : SECTIONS) addSection(context.getString(section));
    }

    public static void removeTagAllSection(Context context) {
        keep(context);
        for (int section : SECTIONS) removeSection(context.getString(section));
    }

    public static void addSection(String tag) {
        editTags(tag, true);
    }

    public static void removeSection(String tag) {
        editTags(tag, false);
    }

    private static final int[] SECTIONS = {R.string.eng_sg_section, R.string.eng_int_section,
            R.string.eng_biz_section, R.string.eng_popular_section};

    private static void editTags(String tag, boolean add) {
        if (appContext == null) return;
        // The stored set is copied into a new HashSet before editing, so the set returned by
        // getStringSet is not changed in place. A missing "tags" entry starts from an empty set,
        // and adding a tag already present leaves it unchanged.
        Set<String> tags = new HashSet<>(preferences().getStringSet("tags", new HashSet<String>()));
        if (add) tags.add(tag); else tags.remove(tag);
        preferences().edit().putStringSet("tags", tags).apply();
    }
}
