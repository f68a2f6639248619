/*
 * Loads the Mixpanel configuration and builds the super-property maps sent with analytics events.
 * getMixPanelResponse tries the saved config in preferences, then the network service, then a
 * bundled asset, and saves a valid network result for next time. The super-property builders read
 * login state, stored ids, the Airship channel id and settings, and the config decides which keys
 * they keep. syncSuperProperty writes into a per-instance map that localSuperProperty later reads
 * for the entry source. initializeSuperProperties registers a starting set with MixpanelAPI
 * directly.
 */
package com.valnedor.sg.channel8news.content.repository

import android.content.Context
import android.content.SharedPreferences
import android.os.Message
import com.zennoren.content.model.mixpanel.MixPanelResponse
import com.google.gson.Gson
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.network.MixPanelService
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getMixPanelDeviceType
import com.valnedor.sg.channel8news.utils.getProductName
import com.valnedor.sg.channel8news.utils.isDarkThemeEnabled
import com.valnedor.sg.channel8news.utils.sanitizeMixpanelValues
import com.valnedor.sg.channel8news.utils.toJSONObject
import com.urbanairship.UAirship
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton, so superPropertyMap and the values written through syncSuperProperty are shared by
 * every caller for the life of the graph.
 */
@Singleton
class MixPanelRepository @Inject constructor(
    private val mixPanelService: MixPanelService,
    private val gson: Gson,
    private val sharedPreferences: SharedPreferenceUtils,
    private val context: Context,
    private val authenticationRepository: AuthenticationRepository,
    private val uAirship: UAirship,
    private val mixpanelAPI: MixpanelAPI,
    @Named("DEP_PREF_APP") private val appSharedPreferences: SharedPreferences
) {
    /**
     * Values are stored as strings by syncSuperProperty and read back only through
     * getCurrentEdition; the seeded product entry is never read by the shown code.
     */
    private var superPropertyMap: MutableMap<String, String> = mutableMapOf(
        "8world_product" to "news",
    )

    /**
     * Runs on Dispatchers.IO because it reads preferences and may read an asset or call the
     * network. Without a forced refresh, a saved config is returned and the network is skipped.
     * Otherwise a failed call or a thrown exception becomes null, and the saved copy, then the
     * asset, is used. Only a successful, valid body is saved.
     */
    suspend fun getMixPanelResponse(isForcedRefresh: Boolean): MixPanelResponse? = withContext(Dispatchers.IO) {
        val cachedResponse = loadFromPrefs()

        if (isForcedRefresh == false && cachedResponse != null) {
            return@withContext cachedResponse
        }
        val response = runCatching { mixPanelService.getMixPanelConfig() }.getOrNull()
        val apiBody = response?.body()
        val responseInAsset = if (response?.isSuccessful == true && isValid(apiBody)) {
            apiBody.also { saveToPrefs(it) }
        } else {
            cachedResponse ?: loadFromAsset()
        }
        responseInAsset
    }

    private fun isValid(response: MixPanelResponse?): Boolean {
        // Valid only if both events and superProperty are non-null and non-empty; one empty list
        // rejects the whole response.
        return !response?.events.isNullOrEmpty() && !response?.superProperty.isNullOrEmpty()
    }

    private fun saveToPrefs(response: MixPanelResponse?) {
        runCatching {
            val json = gson.toJson(response)
            sharedPreferences.saveString("eightworld_mix_panel_config", json)
        }
    }

    /**
     * A blank stored string and JSON that fails to parse both give null, so the caller falls back
     * instead of failing.
     */
    private fun loadFromPrefs(): MixPanelResponse? {
        val json = sharedPreferences.getString("eightworld_mix_panel_config", "")
            .takeIf(String::isNotBlank)
        return json?.let { content ->
            runCatching { gson.fromJson(content, MixPanelResponse::class.java) }.getOrNull()
        }
    }

    private fun loadFromAsset(): MixPanelResponse? {
        // A missing asset or a read error gives null at once, and a parse failure also gives null,
        // so the method never throws.
        val json = runCatching {
            context.assets.open("mixpanel_config.json")
                .bufferedReader()
                .use { it.readText() }
        }.getOrNull() ?: return null
        return runCatching { gson.fromJson(json, MixPanelResponse::class.java) }.getOrNull()
    }

    /**
     * Rebuilt on each call, so it reflects the current login state and syncSuperProperty values.
     * Optional keys are left out rather than set to empty.
     */
    private fun localSuperProperty(): Map<String, Any?> {
        val ssoid = authenticationRepository.getSsoProfileId()

        val superProps: MutableMap<String, Any?> = mutableMapOf()
        superProps["unique_userid"] = getMixPanelUniqueUserId()
        // When there is no SSO id, me_id falls back to the stored MEID value.
        superProps["me_id"] = if (ssoid.isNullOrBlank()) {
            sharedPreferences.getString(SharedPreferenceUtils.MEID)
        } else ssoid
        superProps["adobe_id"] = sharedPreferences.getString("adobe_id")
        val airShipId = uAirship.channel.id
        superProps["airship_id"] = if (airShipId.isNullOrEmpty()) "NA" else uAirship.channel.id.toString()
        superProps["valnedor_product"] = "8world"
        superProps["device_type"] = context.getMixPanelDeviceType()
        superProps["source_platform"] = "Android"
        // logged_in is false for a null or empty id, and sso_id is added only when logged in.
        if (ssoid.isNullOrEmpty()) {
            superProps["logged_in"] = false
        } else {
            superProps["logged_in"] = true
            superProps["sso_id"] = ssoid
        }
        val product = sharedPreferences.getString("menu").getProductName()
        if (product.isNotEmpty()) {
            superProps["8world_product"] = product
        }

        // Stays absent until syncSuperProperty stores a non-empty "8world_entry_source".
        val entrySource = getCurrentEdition("8world_entry_source")
        if (entrySource.isNotEmpty()) {
            superProps["8world_entry_source"] = entrySource
        }

        return superProps
    }

    // Super property values such as product and entry source are kept in this map
    fun syncSuperProperty(key: String, value: Any) {
        superPropertyMap[key] = value.toString()
    }

    // Keeps only the super properties listed in the MixPanel config, or all of them when that list is empty
    suspend fun filteredParentsSuperKeys(): Map<String, Any?> {
        // Passes false, so the network is contacted only when no config is saved yet.
        val response = getMixPanelResponse(false)
        val superProps = response?.superProperty ?: emptyList()
        val localSuperProperty = localSuperProperty()
        return if(superProps.isNotEmpty()) {
            return localSuperProperty.filter { localSuperProperty ->
                localSuperProperty.key in superProps
            }
        } else {
           return localSuperProperty
        }
    }

    // Keeps only the super properties listed for a specific event
    fun collectsEventsSuperKeys(eventsConfig: List<Any>): Map<String, Any?> {
        // Keys are compared with the elements of eventsConfig by equality, so only String elements
        // can match a key.
        val localProperties = localSuperProperty()
        return localProperties.filterKeys { it in eventsConfig }
    }

    fun getMixPanelUniqueUserId(): String {
        val ssoId = authenticationRepository.getSsoProfileId()
        // For example, SSO id "123" gives "valnedor-123". A blank id gives "".
        return if (ssoId.isNullOrBlank()) "" else "valnedor-$ssoId"
    }

    /**
     * Returns the prefixed SSO id (or ""), the stored "uid", and the Mixpanel distinct id, in that
     * order.
     */
    fun getMixPanelIds(): Triple<String, String, String> {
        return Triple(getMixPanelUniqueUserId(), sharedPreferences.getString("uid"), mixpanelAPI.distinctId)
    }

    fun getPreviousArticleId(): String {
        // Uses SharedPreferenceUtils at class level, not the injected sharedPreferences instance.
        return SharedPreferenceUtils.getString(
            KEY_PREVIOUS_ARTICLE_ID, "")
    }

    fun setPreviousArticleId(articleId: String) {
        SharedPreferenceUtils.saveString(
            KEY_PREVIOUS_ARTICLE_ID, articleId)
    }

    fun getPreviousPageName(): String {
        return SharedPreferenceUtils.getString(
            KEY_PREVIOUS_PAGE_NAME, "")
    }
    fun setPreviousPageName(pageName: String) {
        SharedPreferenceUtils.saveString(
            KEY_PREVIOUS_PAGE_NAME, pageName)
    }

    /**
     * True if either the stored "uid" is blank or the Airship channel id is null or blank.
     */
    fun areIdsNotAvailable(): Boolean {
        val alOrSso = sharedPreferences.getString("uid")
        val uaId = uAirship.channel.id

        if (alOrSso.isBlank() || uaId.isNullOrBlank()){
            return true
        }
        return false
    }

    fun initializeSuperProperties() {
        // Values are sanitized before the JSONObject is built and registered with Mixpanel.
        val superProperties = buildInitialSuperProperties()
        val sanitizedProperties = sanitizeMixpanelValues(superProperties)
        val jsonObject = toJSONObject(HashMap<String?, Any?>(sanitizedProperties))
        mixpanelAPI.registerSuperProperties(jsonObject) // super properties are registered here
    }

    /**
     * Unlike localSuperProperty, the SSO id comes from preferences, me_id is "uid" only when
     * logged out and "" otherwise, and the entry source is always the organic launch value.
     */
    private fun buildInitialSuperProperties(): Map<String, Any?> {
        // For example, stored id "42" gives unique_userid "valnedor-42", me_id "" and logged_in
        // true.
        val ssoid = sharedPreferences.getString(SharedPreferenceUtils.SSOID)
        val uniqueUserId = if (ssoid.isBlank()) "" else "valnedor-$ssoid"
        val meId = if (ssoid.isBlank()) sharedPreferences.getString("uid") else ""
        val airShipId = uAirship.channel.id
        // The language uses the stored font-variant index (default 0), and an out-of-range index
        // falls back to SIMPLIFIED. The font size uses the stored index (default 2). An
        // out-of-range index falls back to the entry at index 2, or MEDIUM if there is none.
        return mapOf(
            "unique_userid" to uniqueUserId,
            "me_id" to meId,
            "adobe_id" to sharedPreferences.getString("adobe_id"),
            "airship_id" to if (airShipId.isNullOrEmpty()) "NA" else uAirship.channel.id.toString(),
            "valnedor_product" to "8world",
            "device_type" to context.getMixPanelDeviceType(),
            "source_platform" to "Android",
            "logged_in" to ssoid.isNotBlank(),
            "8world_product" to sharedPreferences.getString("menu").getProductName(),
            "8world_entry_source" to MixPanelKeys.EntrySource.ORGANIC_LAUNCH.launchType,
            "8world_language" to if (FontVariant.entries.getOrElse(
                    appSharedPreferences.getInt("PREF_FONT_VARIANT", 0)
            ) { FontVariant.SIMPLIFIED}.name == "SIMPLIFIED") "Simplified" else "Traditional",
            "darkmode" to context.isDarkThemeEnabled(),
            "fontsize" to TextSize.entries.getOrElse(
                appSharedPreferences.getInt("PREF_TEXT_SIZE",
                2)) { TextSize.entries.getOrNull(2) ?: TextSize.MEDIUM}.mixpanel,
        )

    }

    // Clears the persisted Mixpanel state and identifies again with the current distinct id
    fun reset() {
        mixpanelAPI.reset()
    }

    /**
     * A key that has not been synced gives "", which callers treat as absent.
     */
    private fun getCurrentEdition(key: String): String = superPropertyMap[key] ?: ""

    /**
     * Preference keys shared by the previous-article and previous-page getters and setters.
     */
    companion object {
        const val KEY_PREVIOUS_ARTICLE_ID = "previousArticleId"
        const val KEY_PREVIOUS_PAGE_NAME = "previousPageName"
    }


}
