package com.valnedor.sg.channel8news.ui.main.podcast

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Arguments for the podcast playlist screen. Both fields are required and non-null, so every read
 * path throws instead of falling back to a default.
 */
data class PodcastPlaylistFragmentArgs(
    val screenTheme: ScreenTheme,
    val category: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a type that implements both interfaces is stored as
        // Parcelable. The check is on the class, not the value, so it gives the same result for
        // every ScreenTheme.
        if (Parcelable::class.java.isAssignableFrom(ScreenTheme::class.java)) {
            result.putParcelable("screenTheme", this.screenTheme as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenTheme::class.java)) {
            result.putSerializable("screenTheme", this.screenTheme as Serializable)
        } else {
            // Reached only when ScreenTheme implements neither interface. In that case every call
            // fails, whatever the value.
            throw UnsupportedOperationException(
                ScreenTheme::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Key names here must match the keys read back in fromBundle and fromSavedStateHandle.
        result.putString("category", this.category)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same type check and key names as toBundle, so the bundle and handle forms hold
        // the same entries.
        if (Parcelable::class.java.isAssignableFrom(ScreenTheme::class.java)) {
            result.set("screenTheme", this.screenTheme as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenTheme::class.java)) {
            result.set("screenTheme", this.screenTheme as Serializable)
        } else {
            throw UnsupportedOperationException(
                ScreenTheme::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("category", this.category)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastPlaylistFragmentArgs {
            val screenTheme: ScreenTheme?
            if (bundle.apply { classLoader = PodcastPlaylistFragmentArgs::class.java.classLoader }.containsKey("screenTheme")) {
                if (Parcelable::class.java.isAssignableFrom(ScreenTheme::class.java) ||
                    Serializable::class.java.isAssignableFrom(ScreenTheme::class.java)
                ) {
                    // The cast is nullable so that a stored null reaches the explicit null check
                    // below.
                    screenTheme = bundle["screenTheme"] as ScreenTheme?
                } else {
                    throw UnsupportedOperationException(
                        ScreenTheme::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (screenTheme == null) {
                    throw IllegalArgumentException("Argument \"screenTheme\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("category")) {
                    val category = bundle.getString("category")
                    if (category != null) {
                        return PodcastPlaylistFragmentArgs(
                            screenTheme,
                            category
                        )
                    } else {
                        throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenTheme\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PodcastPlaylistFragmentArgs {
            val screenTheme: ScreenTheme?
            if (savedStateHandle.contains("screenTheme")) {
                if (Parcelable::class.java.isAssignableFrom(ScreenTheme::class.java) ||
                    Serializable::class.java.isAssignableFrom(ScreenTheme::class.java)) {
                    screenTheme = savedStateHandle["screenTheme"]
                } else {
                    throw UnsupportedOperationException(
                        ScreenTheme::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (screenTheme == null) {
                    throw IllegalArgumentException("Argument \"screenTheme\" is marked as non-null but was passed a null value")
                } else if (savedStateHandle.contains("category")) {
                    val category = savedStateHandle.get<String>("category")
                    if (category != null) {
                        return PodcastPlaylistFragmentArgs(screenTheme, category)
                    } else {
                        throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenTheme\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
