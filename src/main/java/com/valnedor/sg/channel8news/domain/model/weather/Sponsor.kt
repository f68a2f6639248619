/*
 * Holds the sponsor part of a weather payload as four nullable strings that Gson fills from their
 * snake_case JSON keys; a missing key leaves its field null.
 */
package com.valnedor.sg.channel8news.domain.model.weather

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sponsor {

    @SerializedName("sponsor_logo")
    @Expose
    var sponsorLogo: String? = null
    @SerializedName("sponsor_link")
    @Expose
    var sponsorLink: String? = null
    @SerializedName("sponsor_footer_image")
    @Expose
    var sponsorFooterImage: String? = null
    @SerializedName("sponsor_footer_link")
    @Expose
    var sponsorFooterLink: String? = null

}
