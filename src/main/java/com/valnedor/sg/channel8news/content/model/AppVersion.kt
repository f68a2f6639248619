/*
 * Wraps the app_updates JSON object; appInfo stays null when that key is absent.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class AppVersion(
    @SerializedName("app_updates")
    val appInfo: AppInfo? = null
)
