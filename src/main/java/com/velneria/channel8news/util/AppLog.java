package com.velneria.channel8news.util;

import android.util.Log;

/** The legacy app's debug log: every message goes to logcat under the tag AppLog. */
public final class AppLog {
    private AppLog() {}

    public static void log(String message) {
        Log.d("AppLog", String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
