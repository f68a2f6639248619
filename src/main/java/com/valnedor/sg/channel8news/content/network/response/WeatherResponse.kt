/*
 * Gson parses a weather payload into WeatherResponse, which nests WeatherPM, WeatherPSI and
 * WeatherData under the JSON keys PM, PSI and weather.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter here and in each nested class has a default, so Kotlin emits a no-arg
 * constructor and keys missing from the JSON keep these empty defaults.
 */
data class WeatherResponse(
    @SerializedName("PM")
    val pm: WeatherPM? = WeatherPM(),
    @SerializedName("PSI")
    val psi: WeatherPSI? = WeatherPSI(),
    @SerializedName("weather")
    val weather: WeatherData? = WeatherData()
) {
    data class WeatherData(
        @SerializedName("min")
        val min: String? = "",
        @SerializedName("max")
        val max: String? = "",
        @SerializedName("condition")
        val condition: String? = "",
        @SerializedName("icon_image")
        val iconImage: List<String>? = emptyList()
    )

    data class WeatherPSI(
        @SerializedName("psi_24h")
        val psi24h: String? = ""
    )

    data class WeatherPM(
        @SerializedName("min")
        val min: String? = "",
        @SerializedName("max")
        val max: String? = "",
        @SerializedName("type")
        val type: String? = ""
    )

}
