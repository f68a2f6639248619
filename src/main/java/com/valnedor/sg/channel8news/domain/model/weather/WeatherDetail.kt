/*
 * Groups the four nested objects of one weather response under the JSON keys PSI, PM, weather and
 * sponsor, and each stays null when its key is absent.
 */
package com.valnedor.sg.channel8news.domain.model.weather

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WeatherDetail {

    @SerializedName("PSI")
    @Expose
    var psi: PSI? = null
    @SerializedName("PM")
    @Expose
    var pm: PM? = null
    @SerializedName("weather")
    @Expose
    var weather: Weather? = null
    @SerializedName("sponsor")
    @Expose
    var sponsor: Sponsor? = null

}
