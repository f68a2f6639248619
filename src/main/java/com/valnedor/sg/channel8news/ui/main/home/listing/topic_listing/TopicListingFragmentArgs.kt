/*
 * Carries one required string, the screen mode, to the topic listing screen under the key
 * "KEY_SCREEN_MODE". toBundle and toSavedStateHandle write it, and the companion's fromBundle and
 * fromSavedStateHandle read it back. The readers throw IllegalArgumentException when the key is
 * absent or maps to null, so an instance written by either writer reads back equal through the
 * matching reader.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class TopicListingFragmentArgs(
    val KEYSCREENMODE: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("KEY_SCREEN_MODE", this.KEYSCREENMODE)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("KEY_SCREEN_MODE", this.KEYSCREENMODE)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicListingFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = TopicListingFragmentArgs::class.java.classLoader
            val __keyScreenMode : String?
            if (bundle.containsKey("KEY_SCREEN_MODE")) {
                __keyScreenMode = bundle.getString("KEY_SCREEN_MODE")
                if (__keyScreenMode == null) {
                    throw IllegalArgumentException("Argument \"KEY_SCREEN_MODE\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"KEY_SCREEN_MODE\" is missing and does not have an android:defaultValue")
            }
            return TopicListingFragmentArgs(__keyScreenMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopicListingFragmentArgs {
            val __keyScreenMode : String?
            if (savedStateHandle.contains("KEY_SCREEN_MODE")) {
                __keyScreenMode = savedStateHandle.get<String>("KEY_SCREEN_MODE")
                if (__keyScreenMode == null) {
                    throw IllegalArgumentException("Argument \"KEY_SCREEN_MODE\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"KEY_SCREEN_MODE\" is missing and does not have an android:defaultValue")
            }
            return TopicListingFragmentArgs(__keyScreenMode)
        }
    }
}
