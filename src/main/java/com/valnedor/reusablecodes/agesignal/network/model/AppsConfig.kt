/*
 * Gson model holding an app's whitelisted countries as a single string, defaulting to empty.
 */
package com.valnedor.reusablecodes.agesignal.network.model

import com.google.gson.annotations.SerializedName

data class AppsConfig(
    @SerializedName("whitelist_countries") val whiteListCountries: String = ""
)
