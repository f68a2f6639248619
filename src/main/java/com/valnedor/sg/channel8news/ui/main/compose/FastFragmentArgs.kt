/*
 * Carries one screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "id", "screenMode" and "fromLanding". screenMode is required, so
 * both readers throw IllegalArgumentException when it is missing or null. A missing id becomes an
 * empty string and a missing fromLanding becomes false, but an id key that is present with a null
 * value is rejected. The writers and readers share the same keys, so writing an instance and
 * reading it back gives an equal instance.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FastFragmentArgs(
  val screenMode: String,
  val id: String = "",
  val fromLanding: Boolean = false,
) : NavArgs {
  /**
   * All three keys are written, even when they hold default values, so a reader of this Bundle
   * never falls back to its own defaults.
   */
  @Suppress("DEPRECATION")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("screenMode", this.screenMode)
    result.putBoolean("fromLanding", this.fromLanding)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("screenMode", this.screenMode)
    result.set("fromLanding", this.fromLanding)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FastFragmentArgs {
      bundle.setClassLoader(FastFragmentArgs::class.java.classLoader)
      val __id : String
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
            ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        __id = ""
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
      val __fromLanding : Boolean
      if (bundle.containsKey("fromLanding")) {
        // getBoolean cannot return null, so this branch needs no null check, unlike
        // fromSavedStateHandle.
        __fromLanding = bundle.getBoolean("fromLanding")
      } else {
        __fromLanding = false
      }
      return FastFragmentArgs(__screenMode, __id, __fromLanding)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FastFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle.get<String?>("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        __id = ""
      }
      val __screenMode : String?
      if (savedStateHandle.contains("screenMode")) {
        __screenMode = savedStateHandle.get<String?>("screenMode")
        if (__screenMode == null) {
          throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenMode\" is missing and does not have an android:defaultValue")
      }
      val __fromLanding : Boolean?
      if (savedStateHandle.contains("fromLanding")) {
        // For example, a handle that maps "fromLanding" to null throws here, while a handle
        // without that key yields false.
        __fromLanding = savedStateHandle.get<Boolean?>("fromLanding")
        if (__fromLanding == null) {
          throw IllegalArgumentException("Argument \"fromLanding\" of type boolean does not support null values")
        }
      } else {
        __fromLanding = false
      }
      return FastFragmentArgs(__screenMode, __id, __fromLanding)
    }
  }
}
