/*
 * Gson-mapped record of two nullable ids plus a string-to-string map read from the JSON key "cp"
 * into cpMap.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class Gfk(
        @SerializedName("contentId")
        val contentId: String?,
        @SerializedName("mediaId")
        val mediaId: String?,
        @SerializedName("cp")
        val cpMap: HashMap<String, String>?
) {
}
