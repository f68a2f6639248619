/*
 * Carries the author screen's two required identifiers and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "authorId" and "authorUUId". The to* methods always write both
 * keys. The from* factories read both keys back and throw IllegalArgumentException for any
 * argument that is absent or null, so a round trip through either container yields an equal
 * instance.
 */
package com.valnedor.sg.channel8news.ui.author

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthorFragmentArgs(
  val authorId: String,
  val authorUUId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("authorId", this.authorId)
    __result.putString("authorUUId", this.authorUUId)
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("authorId", this.authorId)
    __result.set("authorUUId", this.authorUUId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthorFragmentArgs {
      // Sets this class's loader on the bundle before any value is read, so parcelled contents are
      // unmarshalled with it.
      bundle.setClassLoader(AuthorFragmentArgs::class.java.classLoader)
      val __authorId : String?
      if (bundle.containsKey("authorId")) {
        __authorId = bundle.getString("authorId")
        if (__authorId == null) {
          throw IllegalArgumentException("Argument \"authorId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"authorId\" is missing and does not have an android:defaultValue"
          )
      }
      val __authorUUId : String?
      if (bundle.containsKey("authorUUId")) {
        __authorUUId = bundle.getString("authorUUId")
        if (__authorUUId == null) {
          throw IllegalArgumentException("Argument \"authorUUId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"authorUUId\" is missing and does not have an android:defaultValue"
          )
      }
      // Both values are proven non-null here, so smart casts let them pass as String.
      return AuthorFragmentArgs(__authorId, __authorUUId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthorFragmentArgs {
      // Same missing-versus-null checks as fromBundle, made against the handle's keys instead of
      // the bundle's.
      val __authorId : String?
      if (savedStateHandle.contains("authorId")) {
        __authorId = savedStateHandle["authorId"]
        if (__authorId == null) {
          throw IllegalArgumentException("Argument \"authorId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"authorId\" is missing and does not have an android:defaultValue"
          )
      }
      val __authorUUId : String?
      if (savedStateHandle.contains("authorUUId")) {
        __authorUUId = savedStateHandle["authorUUId"]
        if (__authorUUId == null) {
          throw IllegalArgumentException("Argument \"authorUUId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"authorUUId\" is missing and does not have an android:defaultValue"
          )
      }
      return AuthorFragmentArgs(__authorId, __authorUUId)
    }
  }
}
