/*
 * Wraps a country code that may be null and derives shouldAppendCountrySgFalse from it.
 */
package com.valnedor.sg.channel8news.content.repository

import java.util.Locale

data class GeoRegionState(
    val countryCode: String?
) {
    fun normalizedCountryCode(): String? {
        return countryCode
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.uppercase(Locale.US)
    }

    fun shouldAppendCountrySgFalse(): Boolean {
        // A null or blank code gives false, and so does SG with any casing or spacing; " us" gives
        // true.
        val normalizedCode = normalizedCountryCode() ?: return false
        return normalizedCode != SINGAPORE_COUNTRY_CODE
    }

    companion object {
        const val SINGAPORE_COUNTRY_CODE = "SG"

        val unavailable = GeoRegionState(null)
    }
}
