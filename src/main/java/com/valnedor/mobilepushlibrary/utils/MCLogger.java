/*
 * Forwards debug messages to Android's Log.d only while the static isLogEnabled flag is true.
 */
package com.valnedor.mobilepushlibrary.utils;

import android.util.Log;

public class MCLogger {

    private static boolean isLogEnabled = true;

    public static void d(String TAG, String log) {
        if (isLogEnabled) {
            Log.d(TAG, log);
        }
    }
}
