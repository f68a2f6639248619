/*
 * Decides whether each SDK or feature flag is on by reading a JSON string map stored under
 * "sdk_config" in shared preferences. getConfigKey turns each SDKConfigType into its map key, and
 * a value equal to "enable" in any letter case means enabled. If a stored map lacks a key or fails
 * to parse, the value falls back to a default map built from a default SDKConfigWorld, then to
 * "enable". The Context overloads fetch the preferences through SharedPreferencesModule and make a
 * new Gson on each call.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.SDKConfigWorld
import com.valnedor.sg.channel8news.di.module.SharedPreferencesModule
import kotlin.LazyThreadSafetyMode

/**
 * The TypeToken keeps the generic type, so Gson builds a HashMap of String to String instead of a
 * raw map.
 */
private val sdkConfigMapType = object : TypeToken<HashMap<String, String>>() {}.type

// Default values are derived from a default SDKConfigWorld serialized into a key/value map
private val defaultSdkConfigValues by lazy<Map<String, String>>(LazyThreadSafetyMode.SYNCHRONIZED) {
    // The JSON round trip makes the keys whatever field names Gson emits for SDKConfigWorld, and a
    // default only applies where such a name equals a getConfigKey string.
    val defaultSDKConfigWorld = Gson().toJson(SDKConfigWorld())
    Gson().fromJson(defaultSDKConfigWorld, sdkConfigMapType)
}

fun getConfigKey(sdkConfigType: SDKConfigType): String {
    // The when is exhaustive over the enum, so a new SDKConfigType constant will not compile until
    // it is given a key here.
    return when (sdkConfigType) {
        SDKConfigType.GOOGLEADSVIDEO -> "googleadsVideo"
        SDKConfigType.GOOGLEADS -> "googleads"
        SDKConfigType.FACEBOOK -> "facebook"
        SDKConfigType.GOOGLE -> "google"
        SDKConfigType.APPLE -> "apple"
        SDKConfigType.ADOBE -> "adobe"
        SDKConfigType.COMSCORE -> "comscore"
        SDKConfigType.GFK -> "gfk"
        SDKConfigType.LOTAME -> "lotame"
        SDKConfigType.OUTBRAIN -> "outbrain"
        SDKConfigType.NEWRELIC -> "newrelic"
        SDKConfigType.PREBID -> "prebid"
        SDKConfigType.CHARTBEAT -> "chartbeat"
        SDKConfigType.MOAT -> "moat"
        SDKConfigType.INBOX_FEATURE -> "inbox_feature"
        SDKConfigType.TTS -> "tts"
        SDKConfigType.IN_APP_RATING -> "apprating"
        SDKConfigType.IN_APP_RATING_LOGIN -> "appratinglogingroup"
        SDKConfigType.ALGOLIA_INSIGHT -> "algoliaInsights"
        SDKConfigType.APP_HARBR -> "mibefen"
        SDKConfigType.MSCLARITY -> "ms_clarity"
        SDKConfigType.LANGUAGE_TOGGLE -> "language_toggle"
        SDKConfigType.SHORTS_VIDEO -> "shortvideosection"
        SDKConfigType.WEBVIEW_RENDER_MODE -> "webview_render_mode"
        SDKConfigType.NEWRELIC_LOGGING -> "newrelic_logging"
        SDKConfigType.WEBVIEW_USER_AGENT -> "webview_defined_user_agent"
        SDKConfigType.MIX_PANEL -> "mixpanel"
        SDKConfigType.ARTICLE_DICTIONARY -> "articleDictionary"
        SDKConfigType.AGE_VERIFICATION -> "age_verify_feature"
        SDKConfigType.AGE_VERIFICATION_TEST_MODE -> "age_verify_feature_test_mode"
        SDKConfigType.FAST -> "fast"
        SDKConfigType.MIXPANEL_REPLAY_SESSION -> "mixpanel_relay_session_feature"
        SDKConfigType.FAST_VIBES -> "fast_vibes"
        SDKConfigType.FAST_SO_YOUNG -> "fast_so_young"
        SDKConfigType.FAST_EN_SUMMARY -> "english_summary"
        SDKConfigType.WEATHER -> "weather"
        SDKConfigType.GAMES -> "games"
        SDKConfigType.GOOGLE_PREFERRED_SOURCES -> "google_preferred_sources"
    }
}

private fun getDefaultConfigValue(sdkConfigType: SDKConfigType): String {
    // A key missing from the defaults yields "enable", so unknown flags count as on.
    return getDefaultSdkConfigValues()[getConfigKey(sdkConfigType)] ?: "enable"
}

@JvmName("defaultSdkConfigValuesMap")
private fun getDefaultSdkConfigValues(): Map<String, String> {
    return defaultSdkConfigValues
}

/**
 * Returns the raw stored string with no default applied: null when nothing is stored, the JSON
 * fails to parse, or the key is absent.
 */
fun SharedPreferences.getSDKConfigValue(sdkConfigType: SDKConfigType, gson: Gson): String? {
    val storedHashMapString = getString("sdk_config", "")
    if (storedHashMapString.isNullOrEmpty()) return null

    val storedHashMap = parseSdkConfigMap(gson, storedHashMapString) ?: return null
    return storedHashMap[getConfigKey(sdkConfigType)]
}

fun SharedPreferences.isNotSDKConfigEnabled(sdkConfigType: SDKConfigType, gson: Gson): Boolean {
    return !isSDKConfigEnabled(sdkConfigType, gson)
}

fun SharedPreferences.isSDKConfigEnabled(sdkConfigType: SDKConfigType, gson: Gson): Boolean {
    val storedHashMapString = getString("sdk_config", "")
    // With nothing stored, every type is enabled without consulting the defaults, even ones whose
    // SDKConfigWorld default is something other than "enable".
    if (storedHashMapString.isNullOrEmpty()) return true

    val storedHashMap = parseSdkConfigMap(gson, storedHashMapString)
    if (storedHashMap == null) {
        return getDefaultConfigValue(sdkConfigType).equals("enable", ignoreCase = true)
    }
    val configKey = getConfigKey(sdkConfigType)
    // Example: stored {"tts":"Disable"} gives false for TTS, while GAMES, being absent, takes its
    // default.
    val effectiveValue = storedHashMap[configKey] ?: getDefaultConfigValue(sdkConfigType)
    return effectiveValue.equals("enable", ignoreCase = true)
}

private fun parseSdkConfigMap(gson: Gson, storedHashMapString: String): HashMap<String, String>? {
    // runCatching turns malformed JSON or a failed cast into null, so callers fall back instead of
    // throwing.
    return runCatching {
        gson.fromJson(storedHashMapString, sdkConfigMapType) as HashMap<String, String>
    }.getOrNull()
}

/**
 * The explicit JVM name is needed because the Context extension compiles to a static method with
 * this same signature.
 */
@JvmName("sdkConfigNotEnabled")
fun isNotSDKConfigEnabled(context: Context, sdkConfigType: SDKConfigType): Boolean = context.isNotSDKConfigEnabled(sdkConfigType)

fun Context.isNotSDKConfigEnabled(sdkConfigType: SDKConfigType): Boolean {
    return !isSDKConfigEnabled(sdkConfigType)
}

@JvmName("sdkConfigEnabled")
fun isSDKConfigEnabled(context: Context, sdkConfigType: SDKConfigType): Boolean = context.isSDKConfigEnabled(sdkConfigType)

fun Context.isSDKConfigEnabled(sdkConfigType: SDKConfigType): Boolean {
    // The preferences are looked up again and a new Gson is created on every check.
    return SharedPreferencesModule.provideAppManagerPreference(
        context = this
    ).isSDKConfigEnabled(sdkConfigType = sdkConfigType, gson = Gson())
}
