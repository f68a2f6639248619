/*
 * Carries the source listing screen's single Int argument, tid, which defaults to 0. It converts
 * to and from a Bundle and a SavedStateHandle, always under the key "tid".
 */
package com.valnedor.sg.channel8news.ui.sourcelisting

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SourceListingFragmentArgs(val tid: Int = 0) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("tid", this.tid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tid", this.tid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SourceListingFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(SourceListingFragmentArgs::class.java.classLoader)
      val __tid : Int
      // If the key is missing, tid becomes 0, the same value as the constructor default.
      if (bundle.containsKey("tid")) {
        __tid = bundle.getInt("tid")
      } else {
        __tid = 0
      }
      return SourceListingFragmentArgs(__tid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SourceListingFragmentArgs {
      val __tid : Int?
      if (savedStateHandle.contains("tid")) {
        __tid = savedStateHandle["tid"]
        // A key that is present but holds null throws IllegalArgumentException. A key that is
        // absent falls back to 0 instead.
        if (__tid == null) {
          throw IllegalArgumentException("Argument \"tid\" of type integer does not support null values")
        }
      } else {
        __tid = 0
      }
      return SourceListingFragmentArgs(__tid)
    }
  }
}
