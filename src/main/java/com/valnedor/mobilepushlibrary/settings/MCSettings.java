/*
 * Wraps a private SharedPreferences file that stores the library's first-run flag. The constructor
 * reads the flag once into isFirstRun. setFirstRun writes it back and updates the cached field, so
 * isFirstRun answers without rereading the file. Missing keys read as true for booleans and as an
 * empty string for strings, so a fresh install reports a first run.
 */
package com.valnedor.mobilepushlibrary.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class MCSettings {

    private static final String IS_FIRST_RUN = "mc_push_first_run";

    private static final boolean DEFAULT_VALUE_BOOL = true;
    private static final String DEFAULT_VALUE_STR = "";

    private static final String FILE_PREFERENCE = "com.valnedor.pushlibrary.prefs";
    private final Context context;
    private boolean isFirstRun;


    public MCSettings(Context context) {
        this.context = context;
        init();
    }

    protected void init() {
        // Caches the stored flag; a later write through another MCSettings instance is not seen
        // here until a new instance is built.
        isFirstRun = getBooleanValue(IS_FIRST_RUN);
    }

    protected SharedPreferences getDefaultSharedPreferences() {
        return context.getSharedPreferences(FILE_PREFERENCE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getDefaultSharedPreferences().edit();
    }

    protected void save(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        editor.apply();
    }

    protected void save(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    protected String getStringValue(String key) {
        return getStringValue(key, DEFAULT_VALUE_STR);
    }

    protected String getStringValue(String key, String defaultValue) {
        return getDefaultSharedPreferences().getString(key, defaultValue);
    }

    protected boolean getBooleanValue(String key) {
        return getDefaultSharedPreferences().getBoolean(key, DEFAULT_VALUE_BOOL);
    }


    // get and set
    public boolean isFirstRun() {
        return isFirstRun;
    }

    public void setFirstRun(boolean isFirstRun) {
        save(IS_FIRST_RUN, isFirstRun);
        this.isFirstRun = isFirstRun;
    }

}
