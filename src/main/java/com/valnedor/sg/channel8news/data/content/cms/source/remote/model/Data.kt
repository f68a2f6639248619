/*
 * Holds one Gson-read string from the ovp-platform JSON key.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

    /**
     * The hyphenated key cannot be a Kotlin name.
     */
    @Expose
    @SerializedName("ovp-platform")
    var ovpPlatform: String? = null
}
