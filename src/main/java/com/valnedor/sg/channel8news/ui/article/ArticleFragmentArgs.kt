/*
 * Carries the article screen's one required string argument, the default screen mode, between a
 * Bundle or SavedStateHandle and a typed value. The writers and readers all use the same key, so a
 * value written by toBundle or toSavedStateHandle reads back through the matching from-method.
 * Reading throws IllegalArgumentException when the key is absent or maps to null.
 */
package com.valnedor.sg.channel8news.ui.article

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class ArticleFragmentArgs(
    val KEYDEFAULTSCREENMODE: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("KEY_DEFAULT_SCREEN_MODE", this.KEYDEFAULTSCREENMODE)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("KEY_DEFAULT_SCREEN_MODE", this.KEYDEFAULTSCREENMODE)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            // Setting the class loader before reading lets the bundle unparcel its values with
            // this class's loader.
            bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
            val __defaultScreenMode : String?
            if (bundle.containsKey("KEY_DEFAULT_SCREEN_MODE")) {
                __defaultScreenMode = bundle.getString("KEY_DEFAULT_SCREEN_MODE")
                // A key that is present but holds null is rejected apart from a missing key, so
                // the two failures give different messages.
                if (__defaultScreenMode == null) {
                    throw IllegalArgumentException("Argument \"KEY_DEFAULT_SCREEN_MODE\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"KEY_DEFAULT_SCREEN_MODE\" is missing and does not have an android:defaultValue")
            }
            return ArticleFragmentArgs(__defaultScreenMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ArticleFragmentArgs {
            // Follows the same checks as fromBundle but reads from the handle, with no class
            // loader step.
            val __defaultScreenMode : String?
            if (savedStateHandle.contains("KEY_DEFAULT_SCREEN_MODE")) {
                __defaultScreenMode = savedStateHandle["KEY_DEFAULT_SCREEN_MODE"]
                if (__defaultScreenMode == null) {
                    throw IllegalArgumentException("Argument \"KEY_DEFAULT_SCREEN_MODE\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"KEY_DEFAULT_SCREEN_MODE\" is missing and does not have an android:defaultValue")
            }
            // The null check above lets the value pass here as a non-null String.
            return ArticleFragmentArgs(__defaultScreenMode)
        }
    }
}
