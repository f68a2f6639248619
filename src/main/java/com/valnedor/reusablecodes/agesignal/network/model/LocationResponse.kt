/*
 * Gson model that reads country_code into countryCode, defaulting to an empty string.
 */
package com.valnedor.reusablecodes.agesignal.network.model

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("country_code") val countryCode: String = ""
)
