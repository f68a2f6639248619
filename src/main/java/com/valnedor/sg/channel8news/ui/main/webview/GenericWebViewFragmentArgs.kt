/*
 * Holds this screen's navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys key_url, key_screen_mode, key_title and key_article_id. key_url
 * and key_screen_mode are required only in that the key must be present; the value may be null. A
 * missing required key throws IllegalArgumentException. key_title and key_article_id are optional
 * and default to null.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GenericWebViewFragmentArgs(
    val keyUrl: String?,
    val keyScreenMode: String?,
    val keyTitle: String? = null,
    val keyArticleId: String? = null
) : NavArgs {
    /**
     * Writes every key even when its value is null, so fromBundle on the result never hits a
     * missing-key error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("key_url", this.keyUrl)
        result.putString("key_screen_mode", this.keyScreenMode)
        result.putString("key_title", this.keyTitle)
        result.putString("key_article_id", this.keyArticleId)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle reads the result back into an equal
     * instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("key_url", this.keyUrl)
        result.set("key_screen_mode", this.keyScreenMode)
        result.set("key_title", this.keyTitle)
        result.set("key_article_id", this.keyArticleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericWebViewFragmentArgs {
            bundle.classLoader = GenericWebViewFragmentArgs::class.java.classLoader
            // Checks key presence only: a key stored with a null value passes and gives a null
            // keyUrl.
            if (!bundle.containsKey("key_url")) {
                throw IllegalArgumentException("Required argument \"key_url\" is missing and does not have an android:defaultValue")
            }
            val keyUrl: String? = bundle.getString("key_url")
            if (!bundle.containsKey("key_screen_mode")) {
                throw IllegalArgumentException("Required argument \"key_screen_mode\" is missing and does not have an android:defaultValue")
            }
            val keyScreenMode: String? = bundle.getString("key_screen_mode")
            // An absent optional key gives null, matching the constructor defaults.
            return GenericWebViewFragmentArgs(keyUrl, keyScreenMode, if (bundle.containsKey("key_title")) bundle.getString("key_title") else null, if (bundle.containsKey("key_article_id")) bundle.getString("key_article_id") else null)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GenericWebViewFragmentArgs {
            // Same rules as fromBundle: the two required keys must be present but may hold null,
            // and absent optional keys stay null.
            var keyUrl: String? = null
            if (!savedStateHandle.contains("key_url")) {
                throw IllegalArgumentException("Required argument \"key_url\" is missing and does not have an android:defaultValue")
            }
            keyUrl = savedStateHandle.get<String>("key_url")
            if (!savedStateHandle.contains("key_screen_mode")) {
                throw IllegalArgumentException("Required argument \"key_screen_mode\" is missing and does not have an android:defaultValue")
            }
            var keyTitle: String? = null
            val keyScreenMode: String? = savedStateHandle.get<String>("key_screen_mode")
            if (savedStateHandle.contains("key_title")) {
                keyTitle = savedStateHandle.get<String>("key_title")
            }
            var keyArticleId: String? = null
            if (savedStateHandle.contains("key_article_id")) {
                keyArticleId = savedStateHandle.get<String>("key_article_id")
            }
            return GenericWebViewFragmentArgs(keyUrl, keyScreenMode, keyTitle, keyArticleId)
        }
    }
}
