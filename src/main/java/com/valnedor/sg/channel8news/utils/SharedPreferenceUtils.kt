/*
 * Provides app-wide key-value storage on Android SharedPreferences, with every read, write and
 * removal routed through providerOrReal. init opens the preferences file. The first providerOrReal
 * call after that wraps the file in a SharedPrefsProvider and caches the wrapper.
 * setSharedPrefsProvider can inject a provider that takes precedence over both, and until init or
 * an injection has happened any accessor throws IllegalStateException. Writes change one key per
 * edit, and reads fall back to a default when the key is absent.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicReference

object SharedPreferenceUtils {

    /**
     * Provider injected through setSharedPrefsProvider; while it is non-null it is returned ahead
     * of the cached wrapper.
     */
    private val testProviderRef = AtomicReference<SharedPrefsProvider?>(null)
    /**
     * Wrapper built over shared on the first providerOrReal call that finds no injected provider,
     * then reused by every later call.
     */
    private val cachedRealProviderRef = AtomicReference<SharedPrefsProvider?>(null)

    /**
     * The storage contract that setSharedPrefsProvider can swap out; getString alone takes a
     * nullable key, matching the public getString overloads.
     */
    interface SharedPrefsProvider {
        fun clear()
        fun remove(key: String)
        fun contains(key: String): Boolean
        fun saveBoolean(key: String, value: Boolean)
        fun saveFloat(key: String, value: Float)
        fun saveInt(key: String, value: Int)
        fun saveLong(key: String, value: Long)
        fun saveString(key: String, value: String)
        fun getBoolean(key: String, defaultDesireValue: Boolean): Boolean
        fun getFloat(key: String, defaultDesireValue: Float): Float
        fun getInt(key: String, defaultDesireValue: Int): Int
        fun getLong(key: String, defaultDesireValue: Long): Long
        fun getString(key: String?, defaultDesireValue: String): String
    }

    /**
     * A non-null provider also drops the cached wrapper, so it is rebuilt from shared if the
     * provider is later removed; passing null only removes the injected provider and leaves any
     * cached wrapper in use.
     */
    fun setSharedPrefsProvider(provider: SharedPrefsProvider?) {
        testProviderRef.set(provider)

        if (provider != null) {
            cachedRealProviderRef.set(null)
        }
    }

    /**
     * Resolution order is fixed: injected provider, then cached wrapper, then a new wrapper over
     * shared, else the exception.
     */
    private fun providerOrReal(): SharedPrefsProvider {
        // First check if test provider is set
        testProviderRef.get()?.let { return it }

        // Then check cached real provider
        cachedRealProviderRef.get()?.let { return it }

        // If shared is initialized, wrap and cache it; otherwise fail
        val localShared = shared
        // localShared is a local copy of the mutable shared field, which keeps the smart cast to
        // non-null valid inside the anonymous object below.
        return if (localShared != null) {
            val realProvider = object : SharedPrefsProvider {
                // Each write opens its own editor and calls apply, which updates the in-memory
                // values at once and persists to disk asynchronously, so callers neither block nor
                // get a success result.
                override fun clear() {
                    localShared.edit().clear().apply()
                }

                override fun remove(key: String) {
                    localShared.edit().remove(key).apply()
                }

                override fun contains(key: String): Boolean = localShared.contains(key)

                override fun saveBoolean(key: String, value: Boolean) {
                    localShared.edit().putBoolean(key, value).apply()
                }

                override fun saveFloat(key: String, value: Float) {
                    localShared.edit().putFloat(key, value).apply()
                }

                override fun saveInt(key: String, value: Int) {
                    localShared.edit().putInt(key, value).apply()
                }

                override fun saveLong(key: String, value: Long) {
                    localShared.edit().putLong(key, value).apply()
                }

                override fun saveString(key: String, value: String) {
                    localShared.edit().putString(key, value).apply()
                }

                override fun getBoolean(key: String, defaultDesireValue: Boolean): Boolean =
                    localShared.getBoolean(key, defaultDesireValue)

                override fun getFloat(key: String, defaultDesireValue: Float): Float =
                    localShared.getFloat(key, defaultDesireValue)

                override fun getInt(key: String, defaultDesireValue: Int): Int =
                    localShared.getInt(key, defaultDesireValue)

                override fun getLong(key: String, defaultDesireValue: Long): Long =
                    localShared.getLong(key, defaultDesireValue)

                // A null key returns the default without touching the store; the elvis guards the
                // platform-typed nullable result, e.g. getString(null, "x") returns "x".
                override fun getString(key: String?, defaultDesireValue: String): String {
                    if (key == null) return defaultDesireValue
                    return localShared.getString(key, defaultDesireValue) ?: defaultDesireValue
                }
            }
            // Once cached, later calls return this wrapper without rebuilding it until a non-null
            // setSharedPrefsProvider clears it.
            cachedRealProviderRef.set(realProvider)
            realProvider
        } else {
            throw IllegalStateException("SharedPreferenceUtils not initialized - call init(context) or setSharedPrefsProvider() in tests")
        }
    }

    /**
     * Set only by init; while it stays null and nothing is injected or cached, providerOrReal
     * throws.
     */
    private var shared: SharedPreferences? = null

    private var edit: SharedPreferences.Editor? = null

    private const val SHARED_PREFERENCE_NAME = "gr8_shar_pref_name"

    val MECONNECT = "meconnect"
    val GENDERCODE = "gendercode"
    val SSOID = "ssoid"
    val MEID = "me-id"

    val SHOW_TOOL_TIP_PREF = "should_show_tooltip"

    val IS_USER_SIGNED_IN = "is_user_last_signed_in"

    /**
     * Clear all data from shared preference file
     */
    fun clearAllSharedPreferences() {
        providerOrReal().clear()
    }

    /**
     * Opens the fixed file name in private mode, the setup most callers need before any accessor.
     */
    fun init(c: Context) {
        init(c, SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * used to clear mix panel SharedPreference data
     * this will clear the events going as previous page stat and previous id
     */
    fun clearMixPanelPrefValues() {
        // Resolves the provider once and removes five fixed keys, each as its own asynchronous
        // edit; absent keys are simply skipped by the store.
        val provider = providerOrReal()
        provider.remove("entrySource")
        provider.remove("previousPageType")
        provider.remove("triggerAction")
        provider.remove("previousArticleId")
        provider.remove("previousPageName")
    }

    /**
     * Single-argument getters use fixed defaults of false, 0.0f, 0, 0L and the empty string, so an
     * absent key reads the same as a stored zero or false; isExist tells them apart.
     */
    fun getBoolean(key: String): Boolean {
        return providerOrReal().getBoolean(key, false)
    }

    fun getFloat(key: String): Float {
        return providerOrReal().getFloat(key, 0.0f)
    }

    fun getInt(key: String): Int {
        return providerOrReal().getInt(key, 0)
    }

    fun getLong(key: String): Long {
        return providerOrReal().getLong(key, 0)
    }

    /**
     * A null key yields the empty string without reading the store.
     */
    fun getString(key: String?): String {
        return providerOrReal().getString(key, "")
    }

    fun getString(key: String?, defaultDesireValue: String): String {
        return providerOrReal().getString(key, defaultDesireValue)
    }

    fun getBoolean(key: String, defaultDesireValue: Boolean): Boolean {
        return providerOrReal().getBoolean(key, defaultDesireValue)
    }

    fun getFloat(key: String, defaultDesireValue: Float): Float {
        return providerOrReal().getFloat(key, defaultDesireValue)
    }

    fun getInt(key: String, defaultDesireValue: Int): Int {
        return providerOrReal().getInt(key, defaultDesireValue)
    }

    fun getLong(key: String, defaultDesireValue: Long): Long {
        return providerOrReal().getLong(key, defaultDesireValue)
    }

    /**
     * Stores the handle that providerOrReal wraps, so it must run before any accessor unless a
     * provider was injected.
     */
    fun init(context: Context, preferenceName: String, mode: Int) {
        shared = context.getSharedPreferences(preferenceName, mode)
        edit = shared?.edit()
        edit?.apply()
    }

    /**
     * True for any stored key, even one whose value equals a getter default.
     */
    fun isExist(key: String): Boolean {
        return providerOrReal().contains(key)
    }

    /**
     * Defaults to true, so an unset flag reads as the server working; saveServerRunning writes
     * this same key.
     */
    fun isServerRunning(): Boolean {
        return providerOrReal().getBoolean("is_server_working", true)
    }

    fun remove(key: String) {
        providerOrReal().remove(key)
    }

    /**
     * Removes nine fixed keys one edit at a time through a single resolved provider.
     */
    fun removeGeneralElection() {
        val provider = providerOrReal()
        provider.remove("ge_feed_url_8world_android")
        provider.remove("ge_banners_8world")
        provider.remove("ge_title_8world")
        provider.remove("ge_keyword_8world")
        provider.remove("ge_use_api_flag")
        provider.remove("ge_feed_url_8world")
        provider.remove("ge_feed_query_type")
        provider.remove("ge_feed_query")
        provider.remove("ge_flag_8world")
    }

    /**
     * Typed saves overwrite any earlier value under the key; with the real store, reading it back
     * through a getter of another type throws ClassCastException.
     */
    fun saveBoolean(key: String, value: Boolean) {
        providerOrReal().saveBoolean(key, value)
    }

    fun saveFloat(key: String, value: Float) {
        providerOrReal().saveFloat(key, value)
    }

    fun saveInt(key: String, value: Int) {
        providerOrReal().saveInt(key, value)
    }

    fun saveLong(key: String, value: Long) {
        providerOrReal().saveLong(key, value)
    }

    fun saveServerRunning(value: Boolean) {
        // Goes through saveBoolean, so an injected provider receives this write like any other.
        saveBoolean("is_server_working", value)
    }

    fun saveString(key: String, value: String) {
        providerOrReal().saveString(key, value)
    }

}
