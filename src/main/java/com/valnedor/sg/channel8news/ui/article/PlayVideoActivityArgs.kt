/*
 * Converts the one required "media" argument of the video-playing activity between a typed object
 * and a Bundle or SavedStateHandle. The writers and readers pair up through the shared key
 * "media", so a key change must be made in all four places. Each method checks at runtime whether
 * PlayVideoContent is Parcelable or Serializable, and throws UnsupportedOperationException when it
 * is neither. The readers throw IllegalArgumentException when the key is absent or holds null,
 * with a different message for each case.
 */
package com.valnedor.sg.channel8news.ui.article

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import java.io.Serializable

public data class PlayVideoActivityArgs(
  public val media: PlayVideoContent,
) : NavArgs {
  public fun toBundle(): Bundle {
    val bundle = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
      bundle.putParcelable("media", media as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
      bundle.putSerializable("media", media as Serializable)
    } else {
      throw UnsupportedOperationException("${PlayVideoContent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return bundle
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val savedStateHandle = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
      savedStateHandle.set("media", media as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
      savedStateHandle.set("media", media as Serializable)
    } else {
      throw UnsupportedOperationException("${PlayVideoContent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return savedStateHandle
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PlayVideoActivityArgs {
      val result: PlayVideoContent?
      bundle.classLoader = PlayVideoActivityArgs::class.java.classLoader
      if (bundle.containsKey("media")) {
        if (!Parcelable::class.java.isAssignableFrom(PlayVideoContent::class.java) && !Serializable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
          throw UnsupportedOperationException("${PlayVideoContent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable cast lets a stored null reach the null check below. A non-null value of
        // another type would throw ClassCastException here instead.
        result = bundle.get("media") as PlayVideoContent?
        if (result != null) {
          return PlayVideoActivityArgs(result)
        }
        throw IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value.")
      }
      // This is reached only when the key is absent, which is a different case from the key being
      // present with a null value.
      throw IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue")
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayVideoActivityArgs {
      val result: PlayVideoContent?
      if (savedStateHandle.contains("media")) {
        if (!Parcelable::class.java.isAssignableFrom(PlayVideoContent::class.java) && !Serializable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
          throw UnsupportedOperationException("${PlayVideoContent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The SavedStateHandle read is not type-checked against the key, so a value of another
        // type stored under "media" fails only when it is used as PlayVideoContent.
        result = savedStateHandle.get<PlayVideoContent>("media")
        if (result != null) {
          return PlayVideoActivityArgs(result)
        }
        throw IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value")
      }
      throw IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue")
    }
  }
}
