/*
 * Holds the single `screenMode` navigation argument for the CA listing screen and converts it to
 * and from a `Bundle` or a `SavedStateHandle` under the key "screenMode". A missing key yields the
 * empty-string default, while a key that is present with a null value is rejected.
 */
package com.valnedor.sg.channel8news.ui.ca

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class CAListingFragmentArgs(
  val screenMode: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("screenMode", this.screenMode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("screenMode", this.screenMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CAListingFragmentArgs {
      // Sets the class loader before reading so that stored values are unparceled with this
      // class's loader.
      bundle.setClassLoader(CAListingFragmentArgs::class.java.classLoader)
      val __screenMode : String?
      if (bundle.containsKey("screenMode")) {
        __screenMode = bundle.getString("screenMode")
        if (__screenMode == null) {
          throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        __screenMode = ""
      }
      return CAListingFragmentArgs(__screenMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CAListingFragmentArgs {
      val __screenMode : String?
      if (savedStateHandle.contains("screenMode")) {
        __screenMode = savedStateHandle["screenMode"]
        if (__screenMode == null) {
          throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value")
        }
      } else {
        __screenMode = ""
      }
      return CAListingFragmentArgs(__screenMode)
    }
  }
}
