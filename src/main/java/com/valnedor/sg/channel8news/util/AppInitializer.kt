package com.valnedor.sg.channel8news.util

import android.content.Context
import android.net.Uri
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

/**
 * Set up at the Koin generation's start (MyApplication): the MeConnect account pages are built on
 * its base URL, the system property `meconnect.url`, which defaults to this machine.
 */
class AppInitializer private constructor(val context: Context) {

    private val baseUrl = System.getProperty("meconnect.url") ?: "http://127.0.0.1:8787/"

    fun buildUrl(path: String): Uri = Uri.parse(baseUrl).buildUpon().appendEncodedPath(path.trimStart('/')).build()

    fun changePasswordPath() = "change-password"

    companion object {
        lateinit var instance: AppInitializer
            private set

        fun initialize(context: Context) {
            instance = AppInitializer(context.applicationContext)
        }

        /** The app's stored value of [key]; "" or [default] when none is stored. */
        fun getString(key: String) = SharedPreferenceUtils.getString(key)

        fun getInt(key: String, default: Int) = SharedPreferenceUtils.getInt(key, default)

        /** The key under which the message of the cashback banner is kept. */
        fun messageKey() = "cashback_banner_message"

        /** Keeps [message] under [key] for the cashback banner; [getString] reads it back. */
        fun attachCashbackBannerWithMessage(key: String, message: String) = SharedPreferenceUtils.saveString(key, message)
    }
}
