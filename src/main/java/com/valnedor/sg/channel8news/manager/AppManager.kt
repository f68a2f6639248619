/*
 * Keeps the app's settings and cached server data in one SharedPreferences file, exposing each one
 * as a Kotlin property that reads and writes through a preference delegate. Twelve of these values
 * are also mirrored into MutableStateFlows, which are seeded from the stored values at
 * construction. The change listener registered in init re-reads the matching property whenever its
 * key changes and pushes the result into that flow, so collectors see writes made through this
 * class or through any other editor of the same file. Font variant and theme have custom setters
 * that update their flow first and then persist the value. Declaration order matters: delegates
 * come first, then flows, then the listener, then init.
 */
package com.valnedor.sg.channel8news.manager

import android.content.SharedPreferences
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.model.PreBidData
import com.valnedor.sg.channel8news.content.model.SDKConfigData
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.network.response.MeRewardsUserData
import com.valnedor.sg.channel8news.manager.preferences.BooleanPreference
import com.valnedor.sg.channel8news.manager.preferences.GsonPreference
import com.valnedor.sg.channel8news.manager.preferences.IntPreference
import com.valnedor.sg.channel8news.manager.preferences.LongPreference
import com.valnedor.sg.channel8news.manager.preferences.StringPreference
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import com.valnedor.sg.channel8news.ui.main.navigation.model.WeatherData
import com.valnedor.sg.channel8news.ui.main.profile.model.ProfileMenuIds
import com.valnedor.sg.channel8news.ui.main.profile.model.ProfileMenuUrls
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Being a singleton keeps one listener and one set of flows per process for this file; a second
 * instance would register its own listener and hold separate flows.
 */
@Singleton
class AppManager @Inject constructor(
    @Named("DEP_PREF_APP") private val appPrefs: SharedPreferences,
    gson: Gson,
) {
    // region pref delegates
    var shouldSendNotificationDisabled: Boolean by BooleanPreference(
        appPrefs,
        PREF_SHOULD_SEND_NOTF_DISABLED,
        false
    )

    var shownOnBoarding: Boolean by BooleanPreference(appPrefs, PREF_SHOWN_ONBOARDING, false)

    var shouldShowTTSToolTip: Boolean by BooleanPreference(
        appPrefs,
        PREF_IS_SHOW_TTS_TOOLTIP,
        true
    )

    /**
     * Stores the TextSize ordinal rather than a name: with the default MEDIUM.ordinal, textSize
     * resolves back to MEDIUM. Reordering TextSize entries would remap stored values, and an id
     * beyond the entries throws when textSize reads it.
     */
    var textSizeId: Int by IntPreference(
        appPrefs,
        PREF_TEXT_SIZE,
        TextSize.MEDIUM.ordinal
    )

    /**
     * Private so that callers go through fontVariant, whose setter also writes the language and
     * site language; it is read directly only to seed and refresh _fontVariant.
     */
    private var fontVariantId: Int by IntPreference(
        appPrefs,
        PREF_FONT_VARIANT,
        FontVariant.SIMPLIFIED.ordinal
    )

    /**
     * This key is a literal repeated in the listener and the theme setter; all three must stay
     * equal, or stored changes stop reaching themeFlow.
     */
    private var themeId: Int by IntPreference(
        appPrefs,
        "app_theme_mode",
        AppTheme.LIGHT.ordinal
    )

    /**
     * The fontVariant setter overwrites this with the variant's value, so it normally follows the
     * chosen variant.
     */
    var languageCode: String by StringPreference(appPrefs, PREF_LANGUAGE, "zh_SG")

    var siteLang: String by StringPreference(
        appPrefs,
        PREF_SITE_LANG,
        FontVariant.SIMPLIFIED.siteLang
    )

    /**
     * Kept as a string with the default "true", and wrapped in a new Event each time the listener
     * sees it change.
     */
    var notificationsCode: String by StringPreference(
        appPrefs,
        NOTIFICATIONS,
        "true"
    )

    /**
     * Stored as JSON using the given Gson and class; null is the default when nothing is stored.
     */
    var meRewardsData: MeRewardsUserData? by GsonPreference(
        appPrefs,
        PREF_ME_REWARDS,
        null,
        gson,
        MeRewardsUserData::class.java
    )

    var weatherData: WeatherData? by GsonPreference(
        appPrefs,
        PREF_WEATHER_DATA,
        null,
        gson,
        WeatherData::class.java
    )

    var subscriptionData: SubscriptionData? by GsonPreference(
        appPrefs,
        PREF_SUBSCRIPTION_DATA,
        null,
        gson,
        SubscriptionData::class.java
    )

    var prebidData: PreBidData? by GsonPreference(appPrefs, PREF_PREBID_DATA, null, gson, PreBidData::class.java)

    var profileMenuIds: ProfileMenuIds? by GsonPreference(
        appPrefs,
        PREF_PROFILE_MENU_IDS,
        null,
        gson,
        ProfileMenuIds::class.java
    )

    var profileMenuUrls: ProfileMenuUrls? by GsonPreference(
        appPrefs,
        PREF_PROFILE_MENU_URLS,
        null,
        gson,
        ProfileMenuUrls::class.java
    )

    /**
     * No flow mirrors this key, so changes are seen only by reading the property.
     */
    var lastClearCacheTimestamp: Long by LongPreference(
        appPrefs,
        PREF_LAST_CLEAR_CACHE_TIMESTAMP,
        0L
    )

    var sdkConfigData: SDKConfigData? by GsonPreference(appPrefs, PREF_SDK_CONFIG_DATA, null, gson, SDKConfigData::class.java)

    //endregion

    // region state flows
    private val _fontVariant = MutableStateFlow(FontVariant.entries[fontVariantId])

    /**
     * Each flow is seeded by reading its delegate, which works because the delegates are declared
     * above. Kotlin runs property initializers in order, so a flow declared before its delegate
     * would read an uninitialized delegate and throw.
     */
    private val _themeFlow = MutableStateFlow(AppTheme.entries[themeId])

    private val _textSizeFlow = MutableStateFlow(textSize)

    private val _meRewardsDataFlow = MutableStateFlow(meRewardsData)

    private val _weatherDataFlow = MutableStateFlow(weatherData)

    /**
     * Language and notification values are wrapped in Event, so each change arrives as a new
     * object rather than as a bare string.
     */
    private val _languageFlow = MutableStateFlow(Event(languageCode))

    private val _prebidDataFlow = MutableStateFlow(prebidData)

    private val _subscriptionDataFlow = MutableStateFlow(subscriptionData)

    private val _profileMenuIdsFlow = MutableStateFlow(profileMenuIds)

    private val _notificationsFlow = MutableStateFlow(Event(notificationsCode))

    private val _sdkConfigFlow = MutableStateFlow(sdkConfigData)

    private val _profileMenuUrlsFlow = MutableStateFlow(profileMenuUrls)

    //endregion

    private val listener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            when (key) {
                // Each branch re-reads the property for the changed key instead of using the prefs
                // argument. The flow therefore gets the same decoded value a caller would get,
                // including the delegate's default when the key was removed.
                PREF_LANGUAGE -> _languageFlow.value = Event(languageCode)

                PREF_TEXT_SIZE -> _textSizeFlow.value = textSize

                PREF_ME_REWARDS -> _meRewardsDataFlow.value = meRewardsData

                PREF_WEATHER_DATA -> _weatherDataFlow.value = weatherData

                PREF_SUBSCRIPTION_DATA -> _subscriptionDataFlow.value = subscriptionData

                PREF_PREBID_DATA -> _prebidDataFlow.value = prebidData

                PREF_PROFILE_MENU_IDS -> _profileMenuIdsFlow.value = profileMenuIds

                NOTIFICATIONS -> _notificationsFlow.value = Event(notificationsCode)

                // The fontVariant getter returns the flow's own value, so this branch reads the
                // stored id instead.
                PREF_FONT_VARIANT -> _fontVariant.value = FontVariant.entries[fontVariantId]

                "app_theme_mode" -> _themeFlow.value = AppTheme.entries[themeId]

                PREF_SDK_CONFIG_DATA -> _sdkConfigFlow.value = sdkConfigData

                PREF_PROFILE_MENU_URLS -> _profileMenuUrlsFlow.value = profileMenuUrls

                else -> {}
            }
        }

    /**
     * Reads the flow rather than fontVariantId, so the new value is visible as soon as the setter
     * runs, before any listener callback.
     */
    var fontVariant: FontVariant
        get() {
            return _fontVariant.value
        }
        set(value) {
            // The flow is set first. The fontVariantId write then triggers the PREF_FONT_VARIANT
            // branch, which sets the same value again, and a StateFlow does not re-emit an equal
            // value.
            _fontVariant.value = value
            fontVariantId = value.ordinal
            with(appPrefs.edit()) {
                // Changing the variant rewrites the language code; when the code differs, the
                // listener emits a new Event on languageFlow. For example, choosing SIMPLIFIED
                // stores SIMPLIFIED.value under PREF_LANGUAGE.
                putString(PREF_LANGUAGE, value.value)
                apply()
            }
            // siteLang has no flow, so this change is seen only by reading siteLang.
            with(appPrefs.edit()) {
                putString(PREF_SITE_LANG, value.siteLang)
                apply()
            }
        }

    /**
     * Like fontVariant, the getter reads the flow and the setter updates it before persisting, so
     * themeFlow collectors see the change without waiting for the listener.
     */
    var theme: AppTheme
        get() = _themeFlow.value
        set(value) {
            _themeFlow.value = value
            themeId = value.ordinal
            with(appPrefs.edit()) {
                putInt("app_theme_mode", value.ordinal)
                apply()
            }
        }

    /**
     * Derived from textSizeId on every read. With no setter here, text size changes by assigning
     * textSizeId, and the listener then pushes the result into textSizeFlow.
     */
    val textSize: TextSize
        get() {
            return TextSize.entries[textSizeId]
        }

    /**
     * Read-only views of the private flows, so only this class can change their values.
     */
    val fontVariantFlow: StateFlow<FontVariant> = _fontVariant

    val textSizeFlow: StateFlow<TextSize?> = _textSizeFlow

    val languageFlow: StateFlow<Event<String>?> = _languageFlow

    val themeFlow: StateFlow<AppTheme> = _themeFlow

    val meRewardsDataFlow: StateFlow<MeRewardsUserData?> = _meRewardsDataFlow

    val weatherDataFlow: StateFlow<WeatherData?> = _weatherDataFlow

    val notificationFlow: StateFlow<Event<String>?> = _notificationsFlow

    val subscriptionDataFlow: StateFlow<SubscriptionData?> = _subscriptionDataFlow

    val prebidDataFlow: StateFlow<PreBidData?> = _prebidDataFlow

    val sdkConfigDataFlow: StateFlow<SDKConfigData?> = _sdkConfigFlow

    val profileMenuIdsFlow: StateFlow<ProfileMenuIds?> = _profileMenuIdsFlow

    val profileMenuUrlsFlow: StateFlow<ProfileMenuUrls?>
        get() = _profileMenuUrlsFlow

    /**
     * Registers the field, which holds a strong reference for the manager's lifetime;
     * SharedPreferences does not keep listeners strongly. Init blocks and initializers run in
     * declaration order, so this runs after listener is set.
     */
    init {
        appPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Removing the key makes the listener re-read that property, so a mirrored flow falls back to
     * the delegate's default, such as null for the Gson-backed values.
     */
    @Suppress("unused")
    fun clearData(keyValue: String) {
        with(appPrefs.edit()) {
            remove(keyValue)
            apply()
        }
    }

    /**
     * Key names in the preferences file; renaming one leaves values already stored under the old
     * name unread.
     */
    companion object {
        const val PREF_LANGUAGE = "PREF_LANGUAGE"
        const val PREF_SHOULD_SEND_NOTF_DISABLED = "PREF_SHOULD_SEND_NOTF_DISABLED"
        const val PREF_IS_SHOW_TTS_TOOLTIP = "PREF_IS_SHOW_TTS_TOOLTIP"
        const val PREF_SHOWN_ONBOARDING = "PREF_SHOWN_ONBOARDING"
        const val PREF_SITE_LANG = "PREF_SITE_LANG"
        const val NOTIFICATIONS = "NOTIFICATIONS"
        const val PREF_FONT_VARIANT = "PREF_FONT_VARIANT"
        const val PREF_TEXT_SIZE = "PREF_TEXT_SIZE"
        const val PREF_ME_REWARDS = "PREF_ME_REWARDS"
        const val PREF_LAST_CLEAR_CACHE_TIMESTAMP = "PREF_LAST_CLEAR_CACHE_TIMESTAMP"
        const val PREF_PREBID_DATA = "PREF_PREBID_DATA"
        const val PREF_WEATHER_DATA = "PREF_WEATHER_DATA"
        const val PREF_SUBSCRIPTION_DATA = "PREF_SUBSCRIPTION_DATA"
        const val PREF_SDK_CONFIG_DATA = "PREF_SDK_CONFIG_DATA"
        const val PREF_PROFILE_MENU_IDS = "PREF_PROFILE_MENU_IDS"
        const val PREF_PROFILE_MENU_URLS = "PREF_PROFILE_MENU_URLS"
    }

    /**
     * Adds a listener alongside the internal one; the caller must keep its own strong reference
     * for it to go on firing.
     */
    fun initListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        appPrefs.registerOnSharedPreferenceChangeListener(listener)
    }
}
