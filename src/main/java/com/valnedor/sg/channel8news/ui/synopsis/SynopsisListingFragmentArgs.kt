/*
 * Holds the synopsis listing screen's one navigation argument, screenMode, and moves it to and
 * from a Bundle or a SavedStateHandle under the same "screenMode" key. On reading, a missing key
 * falls back to the default, but a key holding null throws IllegalArgumentException.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs as NavigationArgs

data class SynopsisListingFragmentArgs(
    val screenMode: String = ""
) : NavigationArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("screenMode", this.screenMode)
        return result
    }

    /**
     * Since the key matches, fromSavedStateHandle(toSavedStateHandle()) rebuilds an equal args
     * object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("screenMode", this.screenMode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SynopsisListingFragmentArgs {
            // The class loader is set before the first read, so any parcelled values in the bundle
            // are resolved with this class's loader.
            bundle.setClassLoader(SynopsisListingFragmentArgs::class.java.classLoader)
            val screenMode: String
            if (bundle.containsKey("screenMode")) {
                screenMode = bundle.getString("screenMode") ?: throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value.")
            } else {
                screenMode = ""
            }

            return SynopsisListingFragmentArgs(screenMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SynopsisListingFragmentArgs {
            val screenMode: String
            // Follows fromBundle's rules for a missing key and a null value, without the class
            // loader step.
            if (savedStateHandle.contains("screenMode")) {
                screenMode = savedStateHandle.get<String>("screenMode")
                    ?: throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value")
            } else {
                screenMode = ""
            }

            return SynopsisListingFragmentArgs(screenMode)
        }
    }
}
