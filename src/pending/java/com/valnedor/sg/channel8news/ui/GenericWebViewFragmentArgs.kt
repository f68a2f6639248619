/*
 * Carries the two required string arguments, url and screenMode, and converts them to and from a
 * Bundle and a SavedStateHandle. The writers use the keys "url" and "screenMode", and the readers
 * look up the same keys, so renaming a key means changing all four methods. Both readers throw
 * IllegalArgumentException for a missing key or a null value, and they check url before
 * screenMode.
 */
package com.valnedor.sg.channel8news.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import y1.g_2

data class GenericWebViewFragmentArgs(
        val url: String,
        val screenMode: String
) : g_2 {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("screenMode", this.screenMode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.c(this.url, "url")
        result.c(this.screenMode, "screenMode")
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericWebViewFragmentArgs {
            // Set before any read so values are unparcelled with the class loader that loaded this
            // class.
            bundle.setClassLoader(GenericWebViewFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __screenMode : String?
            if (bundle.containsKey("screenMode")) {
                __screenMode = bundle.getString("screenMode")
                if (__screenMode == null) {
                    throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenMode\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values passed their null checks, so both are smart-cast to
            // String here.
            return GenericWebViewFragmentArgs(__url, __screenMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GenericWebViewFragmentArgs {
            // Applies the same two checks per key as fromBundle, reading from the handle instead
            // of a bundle.
            val __url : String?
            if (savedStateHandle.a.containsKey("url")) {
                __url = savedStateHandle.b("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __screenMode : String?
            if (savedStateHandle.a.containsKey("screenMode")) {
                __screenMode = savedStateHandle.b("screenMode")
                if (__screenMode == null) {
                    throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenMode\" is missing and does not have an android:defaultValue")
            }
            return GenericWebViewFragmentArgs(__url, __screenMode)
        }
    }
}
