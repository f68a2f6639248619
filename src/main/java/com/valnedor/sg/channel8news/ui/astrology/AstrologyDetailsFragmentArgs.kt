/*
 * Holds the three required arguments of the astrology details screen and converts them to and from
 * a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each field under a key
 * equal to its property name, and fromBundle and fromSavedStateHandle read those same keys back,
 * so a round trip restores the same strings and array contents. Both readers reject a missing key
 * or a null value with an exception from ThrowHelpers rather than supplying a default.
 */
package com.valnedor.sg.channel8news.ui.astrology

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import unnamed.ThrowHelpers

data class AstrologyDetailsFragmentArgs(
  val astrologyType: String,
  val astrologyId: String,
  val astrologyList: Array<String>
) : NavArgs {
  /**
   * Keys here must match those in fromBundle; renaming one on only one side makes the reader throw
   * its missing-argument error.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("astrologyType", this.astrologyType)
    result.putString("astrologyId", this.astrologyId)
    result.putStringArray("astrologyList", this.astrologyList)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["astrologyType"] = this.astrologyType
    result["astrologyId"] = this.astrologyId
    result["astrologyList"] = this.astrologyList
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AstrologyDetailsFragmentArgs {
      // Sets the loader the Bundle uses when unparcelling its contents, before any value is read.
      bundle.setClassLoader(AstrologyDetailsFragmentArgs::class.java.classLoader)
      // Keys are checked in the order type, id, list, and the first failure throws, so a bundle
      // missing all three reports astrologyType. A key present but mapped to null gets the
      // non-null message, while an absent key gets the missing message.
      val __astrologyType : String?
      if (bundle.containsKey("astrologyType")) {
        __astrologyType = bundle.getString("astrologyType")
        if (__astrologyType == null) {
          throw ThrowHelpers.throwIllegalArgumentMessage("Argument \"astrologyType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw ThrowHelpers.throwIllegalArgumentMessage("Required argument \"astrologyType\" is missing and does not have an android:defaultValue")
      }
      val __astrologyId : String?
      if (bundle.containsKey("astrologyId")) {
        __astrologyId = bundle.getString("astrologyId")
        if (__astrologyId == null) {
          throw ThrowHelpers.throwIllegalArgumentMessage("Argument \"astrologyId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw ThrowHelpers.throwIllegalArgumentMessage("Required argument \"astrologyId\" is missing and does not have an android:defaultValue")
      }
      val __astrologyList : Array<String>?
      if (bundle.containsKey("astrologyList")) {
        __astrologyList = bundle.getStringArray("astrologyList")
        if (__astrologyList == null) {
          throw ThrowHelpers.throwIllegalArgumentMessage("Argument \"astrologyList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw ThrowHelpers.throwIllegalArgumentMessage("Required argument \"astrologyList\" is missing and does not have an android:defaultValue")
      }
      // Every null path above has thrown, so smart casts let the nullable locals pass to the
      // non-null constructor.
      return AstrologyDetailsFragmentArgs(__astrologyType, __astrologyId, __astrologyList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AstrologyDetailsFragmentArgs {
      // Mirrors fromBundle over a SavedStateHandle, with the same keys, order and two kinds of
      // error, but no class loader step.
      val __astrologyType : String?
      if (savedStateHandle.contains("astrologyType")) {
        __astrologyType = savedStateHandle.get<String>("astrologyType")
        if (__astrologyType == null) {
          throw ThrowHelpers.throwIllegalArgumentMessage("Argument \"astrologyType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw ThrowHelpers.throwIllegalArgumentMessage("Required argument \"astrologyType\" is missing and does not have an android:defaultValue")
      }
      val __astrologyId : String?
      if (savedStateHandle.contains("astrologyId")) {
        __astrologyId = savedStateHandle.get<String>("astrologyId")
        if (__astrologyId == null) {
          throw ThrowHelpers.throwIllegalArgumentMessage("Argument \"astrologyId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw ThrowHelpers.throwIllegalArgumentMessage("Required argument \"astrologyId\" is missing and does not have an android:defaultValue")
      }
      val __astrologyList : Array<String>?
      if (savedStateHandle.contains("astrologyList")) {
        __astrologyList = savedStateHandle.get<Array<String>>("astrologyList")
        if (__astrologyList == null) {
          throw ThrowHelpers.throwIllegalArgumentMessage("Argument \"astrologyList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw ThrowHelpers.throwIllegalArgumentMessage("Required argument \"astrologyList\" is missing and does not have an android:defaultValue")
      }
      return AstrologyDetailsFragmentArgs(__astrologyType, __astrologyId, __astrologyList)
    }
  }
}
