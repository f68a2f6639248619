/*
 * Resolves a country code at startup from the X-Geo-Country response header, falls back to the
 * code saved in preferences and then to SG, and saves the trimmed, uppercased result. The saved
 * code also sets a volatile in-memory GeoRegionState. The query methods read that cache first and
 * otherwise fill it from preferences, so before a refresh finishes they answer from the code an
 * earlier run saved.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.network.GeoRegionService
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeoRegionRepository @Inject constructor(
    private val geoRegionService: GeoRegionService
) {

    /**
     * Volatile because the refresh may write this on one thread while readers check it on others.
     */
    @Volatile
    private var cachedState: GeoRegionState? = null

    suspend fun refreshCountryCodeOnStartup() {
        // A successful response without the header already gives SG, so the saved code is used
        // only when the request fails or throws; a saved "my" becomes "MY".
        val countryCode = fetchCountryCode()
            ?: loadSavedState().normalizedCountryCode()
            ?: GeoRegionState.SINGAPORE_COUNTRY_CODE

        saveCountryCode(countryCode)
    }

    internal fun shouldAppendCountrySgFalse(): Boolean {
        return (cachedState ?: loadSavedState().also { cachedState = it })
            .shouldAppendCountrySgFalse()
    }

    fun shouldAppendCountrySgFalseBlocking(): Boolean {
        return try {
            // Any error while reading preferences is logged and gives false, so callers never get
            // an exception.
            cachedState?.shouldAppendCountrySgFalse() ?: shouldAppendCountrySgFalse()
        } catch (error: Throwable) {
            MLog.e("Unable to resolve geo region state: ${error.message}")
            false
        }
    }

    private suspend fun fetchCountryCode(): String? {
        return try {
            val response = geoRegionService.getDefaultLocation()
            if (!response.isSuccessful) {
                MLog.e("Geo region lookup failed with HTTP ${response.code()}")
                return null
            }

            // A header of " us " becomes "US"; a missing or blank header falls back to SG.
            response.headers()[HEADER_GEO_COUNTRY]
                ?.trim()
                ?.takeIf { it.isNotBlank() }
                ?.uppercase(Locale.US)
                ?: GeoRegionState.SINGAPORE_COUNTRY_CODE
        } catch (error: Throwable) {
            MLog.e("Geo region lookup failed: ${error.message}")
            null
        }
    }

    private fun loadSavedState(): GeoRegionState {
        return SharedPreferenceUtils.getString(PREF_GEO_COUNTRY_CODE)
            .trim()
            .takeIf { it.isNotBlank() }
            ?.let(::GeoRegionState)
            ?: GeoRegionState.unavailable
    }

    private fun saveCountryCode(countryCode: String) {
        val normalizedCode = countryCode.trim().uppercase(Locale.US)
        SharedPreferenceUtils.saveString(PREF_GEO_COUNTRY_CODE, normalizedCode)
        cachedState = GeoRegionState(normalizedCode)
    }

    companion object {
        const val HEADER_GEO_COUNTRY = "X-Geo-Country"
        const val PREF_GEO_COUNTRY_CODE = "geo_country_code"
    }
}
