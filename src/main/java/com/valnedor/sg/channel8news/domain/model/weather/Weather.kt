/*
 * Carries one weather reading as nullable strings that Gson maps from the JSON keys, so min and
 * max stay text and must be parsed before any numeric use.
 */
package com.valnedor.sg.channel8news.domain.model.weather

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Weather {

    @SerializedName("date")
    @Expose
    var date: String? = null
    @SerializedName("min")
    @Expose
    var min: String? = null
    @SerializedName("max")
    @Expose
    var max: String? = null
    @SerializedName("condition")
    @Expose
    var condition: String? = null
    @SerializedName("icon_image")
    @Expose
    var iconImage: String? = null

}
