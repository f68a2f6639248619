/*
 * Carries the detail screen's single integer navigation argument "tid" to and from a Bundle or a
 * SavedStateHandle. Reading from either source falls back to 0 when the key is absent.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CADetailFragmentArgs(
    val tid: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("tid", this.tid)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("tid", this.tid)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CADetailFragmentArgs {
            var tid: Int
            // The class loader is set before any read, so the bundle unmarshals its contents with
            // this class's loader.
            bundle.setClassLoader(CADetailFragmentArgs::class.java.classLoader)
            // An absent key yields 0, which matches the constructor default, so an empty bundle
            // gives CADetailFragmentArgs(0).
            tid = if (bundle.containsKey("tid")) {
                bundle.getInt("tid")
            } else {
                0
            }
            return CADetailFragmentArgs(tid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CADetailFragmentArgs {
            var tid: Int = if (savedStateHandle.contains("tid")) {
                // A key that is present but mapped to null throws IllegalArgumentException rather
                // than becoming 0.
                savedStateHandle.get<Int>("tid") ?: throw IllegalArgumentException("Argument \"tid\" of type integer does not support null values")
            } else {
                0
            }
            return CADetailFragmentArgs(tid)
        }
    }
}
