/*
 * Carries a version string, read by Gson from the android_version key, and a message.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class AppInfo(
        @SerializedName("android_version")
        val version : String?,
        val message : String?
)
