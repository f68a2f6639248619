/*
 * Fetches the SDK configuration over the network and caches its _8World section as JSON under the
 * "sdk_config" preference key. Readers check entries through the isSDKConfigEnabled and
 * getSDKConfigValue helpers against that stored value. getIsSdkConfigEnabledFlow turns the
 * preference into a stream that re-evaluates a config type whenever the key is rewritten or
 * removed.
 */
package com.valnedor.sg.channel8news.content.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.network.SDKConfigService
import com.valnedor.sg.channel8news.utils.getSDKConfigValue
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class SdkConfigRepository @Inject constructor(
    private val sdkConfigService: SDKConfigService,
    private val gson: Gson,
    @Named("DEP_PREF_APP") private val sharedPreferences: SharedPreferences
) {

    private fun clearSDKConfigStoredData() {
        sharedPreferences.edit {
            remove("sdk_config")
        }
    }

    /**
     * Runs on the IO dispatcher. A null _8World section or any exception from the call removes the
     * cached key, so readers stop seeing an earlier config once a fetch fails.
     */
    suspend fun fetchSDKConfig() = withContext(Dispatchers.IO) {
        try {
            val sdkConfigResponse = sdkConfigService.getSDKConfig()
            if (sdkConfigResponse._8World == null) {
                clearSDKConfigStoredData()
                return@withContext
            }
            sharedPreferences.edit {
                putString("sdk_config", gson.toJson(sdkConfigResponse._8World))
            }
        } catch (e: Exception) {
            clearSDKConfigStoredData()
        }
    }

    fun getIsSdkConfigEnabledFlow(sdkConfigType: SDKConfigType): Flow<Boolean> = callbackFlow {

        val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
            when (key) {
                "sdk_config" -> trySend(preferences.isSDKConfigEnabled(sdkConfigType, gson))
            }
        }
        // The current state is sent first, so a collector gets a value at once, before any change
        // occurs; later values come only from the listener.
        val isConfigEnabled = sharedPreferences.isSDKConfigEnabled(sdkConfigType, gson)
        trySend(isConfigEnabled)

        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the flow open until the collector cancels, then unregisters the listener.
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    fun getGson():Gson= gson

    fun getSDKConfigValue(sdkConfigType:SDKConfigType)= sharedPreferences.getSDKConfigValue(sdkConfigType,gson)

    fun isSDKConfigEnabled(sdkConfigType:SDKConfigType)= sharedPreferences.isSDKConfigEnabled(sdkConfigType,gson)
}
