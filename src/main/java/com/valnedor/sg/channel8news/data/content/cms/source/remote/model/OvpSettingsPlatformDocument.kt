/*
 * Gson-mapped wrapper whose only field, data, is read from the JSON key "data".
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OvpSettingsPlatformDocument {

    @SerializedName("data")
    @Expose
    var data: Data? = null

}
