/*
 * Carries the arguments for the hot topic landing page: a required screenMode string and a
 * landingPageId that falls back to 0. The same two keys, "screenMode" and "landingPageId", are
 * used in both directions. toBundle and toSavedStateHandle write them, and fromBundle and
 * fromSavedStateHandle read them back to rebuild the object. Both readers throw
 * IllegalArgumentException when screenMode is absent or null.
 */
package com.valnedor.sg.channel8news.ui.hotTopic

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HotTopicLandingPageFragmentArgs(
    val screenMode: String,
    val landingPageId: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("landingPageId", this.landingPageId)
        result.putString("screenMode", this.screenMode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["landingPageId"] = this.landingPageId
        result["screenMode"] = this.screenMode
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HotTopicLandingPageFragmentArgs {
            // The class loader is set before any read so that values in the bundle are unpacked
            // with this class's loader.
            bundle.classLoader = HotTopicLandingPageFragmentArgs::class.java.classLoader
            val __landingPageId: Int
            // landingPageId is optional, and a missing key gives 0, matching the constructor
            // default.
            if (bundle.containsKey("landingPageId")) {
                __landingPageId = bundle.getInt("landingPageId")
            } else {
                __landingPageId = 0
            }
            // The bundle path needs screenMode present and non-null; a missing key and a stored
            // null each raise their own IllegalArgumentException.
            if (bundle.containsKey("screenMode")) {
                val __screenMode: String?
                __screenMode = bundle.getString("screenMode")
                if (__screenMode != null) {
                    return HotTopicLandingPageFragmentArgs(
                        screenMode = __screenMode,
                        landingPageId = __landingPageId
                    )
                } else {
                    throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenMode\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HotTopicLandingPageFragmentArgs {
            // The handle returns a nullable value, so unlike the Bundle path, a key that is
            // present but holds null is rejected rather than read as 0.
            val __landingPageId: Int?
            if (savedStateHandle.contains("landingPageId")) {
                __landingPageId = savedStateHandle["landingPageId"]
                if (__landingPageId == null) {
                    throw IllegalArgumentException("Argument \"landingPageId\" of type integer does not support null values")
                }
            } else {
                __landingPageId = 0
            }
            if (savedStateHandle.contains("screenMode")) {
                val __screenMode: String? = savedStateHandle["screenMode"]
                if (__screenMode != null) {
                    return HotTopicLandingPageFragmentArgs(
                        screenMode = __screenMode,
                        landingPageId = __landingPageId
                    )
                } else {
                    throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenMode\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
