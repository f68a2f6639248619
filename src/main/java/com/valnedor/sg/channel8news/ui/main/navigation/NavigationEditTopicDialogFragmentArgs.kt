/*
 * Passes the selected topic ids to the topic-edit dialog as a String array stored under
 * "selectedIds". toBundle and toSavedStateHandle write that single entry. fromBundle and
 * fromSavedStateHandle read it back and throw IllegalArgumentException when it is missing or null.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

/**
 * Equality and hashCode of this data class use the array reference, so two args holding equal ids
 * in separate arrays are not equal.
 */
data class NavigationEditTopicDialogFragmentArgs(
  val selectedIds: Array<String>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("selectedIds", this.selectedIds)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedIds", this.selectedIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavigationEditTopicDialogFragmentArgs {
      // The loader is assigned first so the bundle unparcels with this class's class loader.
      bundle.setClassLoader(NavigationEditTopicDialogFragmentArgs::class.java.classLoader)
      val __selectedIds : Array<String>?
      if (bundle.containsKey("selectedIds")) {
        __selectedIds = bundle.getStringArray("selectedIds")
        // A null array under an existing key fails here with its own message, separate from the
        // missing-key error below. Zero ids is still valid.
        if (__selectedIds == null) {
          throw IllegalArgumentException("Argument \"selectedIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedIds\" is missing and does not have an android:defaultValue")
      }
      return NavigationEditTopicDialogFragmentArgs(__selectedIds)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NavigationEditTopicDialogFragmentArgs {
      val __selectedIds : Array<String>?
      if (savedStateHandle.contains("selectedIds")) {
        // The value type comes from the declared Array<String>? variable. The null check then
        // enforces the non-null contract.
        __selectedIds = savedStateHandle["selectedIds"]
        if (__selectedIds == null) {
          throw IllegalArgumentException("Argument \"selectedIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedIds\" is missing and does not have an android:defaultValue")
      }
      return NavigationEditTopicDialogFragmentArgs(__selectedIds)
    }
  }
}
