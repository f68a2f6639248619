/*
 * Carries the one required astrologyType string to the astrology landing screen, converting it to
 * and from a Bundle or a SavedStateHandle under the same "astrologyType" key. Both readers reject
 * a missing key or a null value with IllegalArgumentException, so a write followed by the matching
 * read gives an equal instance.
 */
package com.valnedor.sg.channel8news.ui.astrology

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AstrologyLandingFragmentArgs(
    val astrologyType: String
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("astrologyType", this@AstrologyLandingFragmentArgs.astrologyType)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("astrologyType", this@AstrologyLandingFragmentArgs.astrologyType)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AstrologyLandingFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = AstrologyLandingFragmentArgs::class.java.classLoader
            // Checking the key first lets a missing key and a key holding null fail with different
            // messages.
            val astrologyType = if (bundle.containsKey("astrologyType")) {
                bundle.getString("astrologyType") ?: throw IllegalArgumentException("Argument \"astrologyType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"astrologyType\" is missing and does not have an android:defaultValue")
            }
            return AstrologyLandingFragmentArgs(astrologyType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AstrologyLandingFragmentArgs {
            val astrologyType = if (savedStateHandle.contains("astrologyType")) {
                savedStateHandle.get<String?>("astrologyType") ?: throw IllegalArgumentException("Argument \"astrologyType\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"astrologyType\" is missing and does not have an android:defaultValue")
            }
            return AstrologyLandingFragmentArgs(astrologyType)
        }
    }
}
