/*
 * Holds one on/off switch per integration or feature, read from a JSON configuration with Gson.
 * Each @SerializedName ties a JSON key to a property whose Kotlin name can differ, so renaming a
 * property leaves parsing unchanged, but editing the annotation string changes which key is read.
 * Every value is a String rather than a Boolean, so the text itself carries the flag. The class
 * has no behaviour of its own: deserialization fills it, and every property is a val, so it is
 * only read after that.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also emits a no-argument
 * constructor that Gson can call, and a key absent from the JSON keeps its default. That default
 * is "enable" for all keys except age_verify_feature_test_mode and fast_so_young, which start as
 * "disable". For example, a payload of only {"tts":"disable"} yields tts = "disable", and every
 * other flag keeps its default.
 */
class SDKConfigWorld(
    @SerializedName("adobe")
    val adobe: String = "enable",
    @SerializedName("apple")
    val apple: String = "enable",
    @SerializedName("chartbeat")
    val chartbeat: String = "enable",
    @SerializedName("comscore")
    val comscore: String = "enable",
    @SerializedName("facebook")
    val facebook: String = "enable",
    @SerializedName("gfk")
    val gfk: String = "enable",
    @SerializedName("google")
    val google: String = "enable",
    @SerializedName("googleads")
    val googleads: String = "enable",
    @SerializedName("googleadsVideo")
    val googleadsVideo: String = "enable",
    @SerializedName("lotame")
    val lotame: String = "enable",
    @SerializedName("moat")
    val moat: String = "enable",
    @SerializedName("newrelic")
    val newrelic: String = "enable",
    @SerializedName("outbrain")
    val outbrain: String = "enable",
    @SerializedName("prebid")
    val prebid: String = "enable",
    @SerializedName("inbox_feature")
    val inboxFeature: String = "enable",
    @SerializedName("tts")
    val tts: String = "enable",
    @SerializedName("apprating")
    val appRating: String = "enable",
    @SerializedName("appratinglogingroup")
    val appRatingLoginGroup: String = "enable",
    @SerializedName("algoliaInsights")
    val algoliaInsights: String = "enable",
    @SerializedName("mibefen")
    val mibefen: String = "enable",
    @SerializedName("ms_clarity")
    val msclarity: String = "enable",
    @SerializedName("language_toggle")
    val languageToggle: String = "enable",
    @SerializedName("shortvideosection")
    val shortsVideo: String = "enable",
    @SerializedName("webview_render_mode")
    val webviewRenderMode: String = "enable",
    @SerializedName("newrelic_logging")
    val newrelicLogging: String = "enable",
    @SerializedName("webview_defined_user_agent")
    val webviewUserAgent: String = "enable",
    @SerializedName("mixpanel")
    val mixpanel: String = "enable",
    @SerializedName("articleDictionary")
    val articleDictionary: String = "enable",
    @SerializedName("age_verify_feature")
    val ageRestriction: String = "enable",
    @SerializedName("age_verify_feature_test_mode")
    val ageRestrictionTestMode: String = "disable",

    @SerializedName("fast")
    val fast: String = "enable",
    @SerializedName("fast_vibes")
    val fastVibes: String = "enable",
    @SerializedName("fast_so_young")
    val fastSoYoung: String = "disable",
    @SerializedName("weather")
    val weather: String = "enable",
    @SerializedName("games")
    val games: String = "enable",

    @SerializedName("mixpanel_relay_session_feature")
    val mixpanelReplaySession: String = "enable",
    @SerializedName("english_summary")
    val fastEnSummary: String = "enable",
    @SerializedName("google_preferred_sources")
    val googlePreferredSources: String = "enable"
)
