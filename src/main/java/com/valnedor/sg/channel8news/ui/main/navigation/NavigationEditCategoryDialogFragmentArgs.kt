/*
 * Carries an array of selected id strings to the category-edit dialog under the key "selectedIds",
 * and rebuilds it from a Bundle or a SavedStateHandle. Each writer pairs with the matching
 * companion reader, which returns the same array. Either reader throws IllegalArgumentException
 * when the key is absent or holds null.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

/**
 * As a data class with an array property, its generated equals and hashCode compare selectedIds by
 * reference, not by element content.
 */
data class NavigationEditCategoryDialogFragmentArgs(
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
    fun fromBundle(bundle: Bundle): NavigationEditCategoryDialogFragmentArgs {
      // The class loader is set before any value is read, so unparcelling uses this class's
      // loader.
      bundle.setClassLoader(NavigationEditCategoryDialogFragmentArgs::class.java.classLoader)
      val __selectedIds : Array<String>?
      if (bundle.containsKey("selectedIds")) {
        __selectedIds = bundle.getStringArray("selectedIds")
        // A key that is present but null is rejected just like a missing key, so the result never
        // holds a null array. An empty array is accepted.
        if (__selectedIds == null) {
          throw IllegalArgumentException("Argument \"selectedIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedIds\" is missing and does not have an android:defaultValue")
      }
      return NavigationEditCategoryDialogFragmentArgs(__selectedIds)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NavigationEditCategoryDialogFragmentArgs {
      // This mirrors fromBundle but reads through the handle's typed get, with the same two
      // failure cases for a missing or null value.
      val __selectedIds : Array<String>?
      if (savedStateHandle.contains("selectedIds")) {
        __selectedIds = savedStateHandle["selectedIds"]
        if (__selectedIds == null) {
          throw IllegalArgumentException("Argument \"selectedIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedIds\" is missing and does not have an android:defaultValue")
      }
      return NavigationEditCategoryDialogFragmentArgs(__selectedIds)
    }
  }
}
