/*
 * Looks up per-channel age-restriction settings in maps keyed by channel name, falling back to
 * defaults when a channel has no entry. The popup and app-config lookups fall back independently,
 * and the whitelist lookup goes through the app-config lookup.
 */
package com.valnedor.reusablecodes.agesignal.repository

import com.valnedor.reusablecodes.agesignal.network.model.AppsConfig
import com.valnedor.reusablecodes.agesignal.network.model.PopupMessage
import com.valnedor.reusablecodes.agesignal.utils.parseCountryList

data class AgeConfig(
    val age: Int,
    val isUpper: Boolean,
    val bypassAge: Boolean,
    val popupMessages: Map<String, PopupMessage>,
    val appsConfig: Map<String, AppsConfig>
) {
    fun popupForChannel(channelName: String): PopupMessage {
        // An unknown channel gets a fixed notice; each "\\n" in these strings is a literal
        // backslash and n, not a newline.
        return popupMessages[channelName]
            ?: PopupMessage(
                "Age restriction notice",
                "Based on the age and location settings in your Google account, " +
                        "you appear to be under 18 and in a state where this app is restricted. \\n " +
                        "State law requires us to block access to this app for users under 18 in your location. \\n " +
                        "If this does not look right, please ask a parent or guardian to review your age and family settings in your Google account."
            )
    }

    fun appConfigForChannel(channelName: String): AppsConfig {
        return appsConfig[channelName]
            ?: AppsConfig("")
    }

    fun getWhitelistCountriesForChannel(channelKey: String): Set<String> {
        val appConfig = appConfigForChannel(channelKey)
        // Brackets and blank entries are dropped, so "[US, CA,]" gives {"US", "CA"}, and a null or
        // blank value gives an empty set.
        return appConfig.whiteListCountries.parseCountryList()
    }
}
