/*
 * Carries the gallery screen's three arguments (an image list, a mode string and a start position)
 * to and from the two key-value containers that navigation and saved state use. toBundle and
 * toSavedStateHandle write the keys "galleryUrls", "selectedPosition" and "screenMode", and
 * fromBundle and fromSavedStateHandle read the same keys back, so the strings must match across
 * all four methods. The image list must be Parcelable or Serializable, and each method checks this
 * at run time. The list and mode are required, while a missing position falls back to 0.
 */
package com.valnedor.sg.channel8news.ui.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valnedor.sg.channel8news.content.model.ArticleImageList
import java.io.Serializable

/** Navigation arguments for the gallery screen. */
data class GalleryFragmentArgs(
  val galleryUrls: ArticleImageList,
  val screenMode: String,
  val selectedPosition: Int = 0,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on the declared class ArticleImageList, not on the runtime object, so
    // every call takes the same path; Parcelable is tested first, so a type that is both is stored
    // as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ArticleImageList::class.java)) {
      result.putParcelable("galleryUrls", this.galleryUrls as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArticleImageList::class.java)) {
      result.putSerializable("galleryUrls", this.galleryUrls as Serializable)
    } else {
      throw UnsupportedOperationException(ArticleImageList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The position is always written, even when it equals the default 0, so a round trip keeps it.
    result.putInt("selectedPosition", this.selectedPosition)
    result.putString("screenMode", this.screenMode)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ArticleImageList::class.java)) {
      result.set("galleryUrls", this.galleryUrls as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArticleImageList::class.java)) {
      result.set("galleryUrls", this.galleryUrls as Serializable)
    } else {
      throw UnsupportedOperationException(ArticleImageList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("selectedPosition", this.selectedPosition)
    result.set("screenMode", this.screenMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
      // Setting the class loader before any read lets the bundle unparcel the app's
      // ArticleImageList class.
      bundle.setClassLoader(GalleryFragmentArgs::class.java.classLoader)
      val __galleryUrls : ArticleImageList?
      if (bundle.containsKey("galleryUrls")) {
        if (Parcelable::class.java.isAssignableFrom(ArticleImageList::class.java) ||
            Serializable::class.java.isAssignableFrom(ArticleImageList::class.java)) {
          // get returns whatever object is stored under the key, so the cast throws
          // ClassCastException if the key holds another type.
          __galleryUrls = bundle.get("galleryUrls") as ArticleImageList?
        } else {
          throw UnsupportedOperationException(ArticleImageList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__galleryUrls == null) {
          throw IllegalArgumentException("Argument \"galleryUrls\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"galleryUrls\" is missing and does not have an android:defaultValue")
      }
      val __selectedPosition : Int
      if (bundle.containsKey("selectedPosition")) {
        __selectedPosition = bundle.getInt("selectedPosition")
      } else {
        // An absent key gives 0, the same as the constructor default.
        __selectedPosition = 0
      }
      val __screenMode : String?
      if (bundle.containsKey("screenMode")) {
        __screenMode = bundle.getString("screenMode")
        // getString returns null both for a stored null and for a value of another type, so both
        // cases throw here.
        if (__screenMode == null) {
          throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenMode\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes the list, mode and position in that order, which differs from the
      // order they are read.
      return GalleryFragmentArgs(__galleryUrls, __screenMode, __selectedPosition)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GalleryFragmentArgs {
      val __galleryUrls : ArticleImageList?
      if (savedStateHandle.contains("galleryUrls")) {
        if (Parcelable::class.java.isAssignableFrom(ArticleImageList::class.java) ||
            Serializable::class.java.isAssignableFrom(ArticleImageList::class.java)) {
          __galleryUrls = savedStateHandle.get<ArticleImageList?>("galleryUrls")
        } else {
          throw UnsupportedOperationException(ArticleImageList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__galleryUrls == null) {
          throw IllegalArgumentException("Argument \"galleryUrls\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"galleryUrls\" is missing and does not have an android:defaultValue")
      }
      val __selectedPosition : Int?
      if (savedStateHandle.contains("selectedPosition")) {
        // Unlike fromBundle, an explicit null stored under this key is rejected here instead of
        // becoming 0.
        __selectedPosition = savedStateHandle["selectedPosition"]
        if (__selectedPosition == null) {
          throw IllegalArgumentException("Argument \"selectedPosition\" of type integer does not support null values")
        }
      } else {
        __selectedPosition = 0
      }
      val __screenMode : String?
      if (savedStateHandle.contains("screenMode")) {
        val screenModeSavedState : String? = savedStateHandle["screenMode"]
        if (screenModeSavedState == null) {
          throw IllegalArgumentException("Argument \"screenMode\" is marked as non-null but was passed a null value")
        }
        // The null check has already run, so the mode is known to be non-null when it is assigned.
        __screenMode = screenModeSavedState
      } else {
        throw IllegalArgumentException("Required argument \"screenMode\" is missing and does not have an android:defaultValue")
      }
      return GalleryFragmentArgs(__galleryUrls, __screenMode, __selectedPosition)
    }
  }
}
