package com.valnedor.reusablecodes.agesignal.network.model

import com.google.gson.annotations.SerializedName

import java.util.Locale

/**
 * Top-level platform config fetched from JSON.
 *
 * Scalar values may arrive as strings (e.g. `"false"`), so they are accepted
 * leniently and typed accessors coerce them to the correct type.
 */
data class PlatformConfig(
    val age: Any? = null,
    val isUpper: Any? = null,
    @SerializedName("byPassAgeCheck") val byPassAgeCheck: Any? = null,
    @SerializedName("popUpMessage") val popupMessages: Map<String, PopupMessage>? = null,
    @SerializedName("apps_config") val appsConfig: Map<String, AppsConfig>? = null
) {

    // ------------------------------------------------------------------
    // Leniently-coerced scalar values (always use these, not raw values)
    // ------------------------------------------------------------------

    fun safeAge(defaultAge: Int = 18): Int =
        when (val source = age) {
            is Int -> source
            is Number -> source.toInt()
            is String -> source.toIntOrNull() ?: defaultAge
            else -> defaultAge
        }

    /**
     * Null or unrecognised values fall back to defaultValue.
     */
    fun safeIsUpper(defaultValue: Boolean = false): Boolean =
        coerceToBoolean(isUpper, defaultValue)

    fun safeBypassAgeCheck(defaultValue: Boolean = false): Boolean =
        coerceToBoolean(byPassAgeCheck, defaultValue)

    // ------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------

    private fun coerceToBoolean(value: Any?, defaultValue: Boolean): Boolean {
        // Numbers are true when nonzero after truncation, so 0.5 becomes 0 and reads false.
        // Strings are trimmed and compared case-insensitively, so " Yes " gives true, while
        // anything else, like "maybe", returns the default. Locale.ROOT keeps lowercasing stable
        // under locales such as Turkish.
        return when (value) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            is String -> when (value.lowercase(Locale.ROOT).trim()) {
                "true", "1", "yes" -> true
                "false", "0", "no" -> false
                else -> defaultValue
            }
            else -> defaultValue
        }
    }
}
