/*
 * Gson-mapped banner settings; every field is a nullable String, so a missing JSON key leaves
 * null.
 */
package com.valnedor.sg.channel8news.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Election {

    @SerializedName("bannerHeight")
    @Expose
    var bannerHeight: String? = null

    @SerializedName("bannerImageURL")
    var bannerImageURL: String? = null

    @SerializedName("bannerPageURL")
    @Expose
    var bannerPageURL: String? = null

    @SerializedName("bannerPosition")
    @Expose
    var bannerPosition: String? = null

}
