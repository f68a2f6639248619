package com.cyvinex.s2s.collector.utils

import android.content.Context
import android.content.SharedPreferences

import com.cyvinex.s2s.utils.IDGen

/**
 * Shared preferences for collector lib.
 */
class CollectorSharedPrefs
{
    companion object
    {
        const val SHARED_PREFS_FILE: String = "Settings"
        private const val SUI_ID: String = "suiId"

        /**
         * Returns the cached ID, creating and storing a new one if none is stored yet.
         */
        fun getCachedIDOrCreateNew(context: Context): String
        {
            // Mode 0 is MODE_PRIVATE.
            val preferences: SharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE, 0)
            // A missing key and a stored null both become "", which triggers a new ID.
            var suiId: String = preferences.getString(ID, "") ?: ""
            if (suiId.isEmpty())
            {
                suiId = IDGen.generateID()
                // apply() writes asynchronously. Nothing synchronizes this method, so two callers
                // that both find no ID each generate one, and the last write wins.
                preferences.edit().putString(ID, suiId).apply()
            }
            return suiId
        }

        /**
         * Returns the cached sui JSON, or null if none is stored.
         */
        fun getCachedOldSuiJson(context: Context): String?
        {
            // This key differs from the one used for the generated ID, and nothing here writes it.
            return context.getSharedPreferences(SHARED_PREFS_FILE, 0).getString(SUI_ID, null)
        }

        private const val ID: String = "sui_ac_id"
    }
}
