/*
 * Carries the single required Game navigation argument for the game archive screen and converts it
 * to and from a Bundle or a SavedStateHandle. The write methods choose Parcelable or Serializable
 * storage by checking Game's class at runtime. The read methods take the value stored under the
 * key "game" only if Game is one of those two types. They throw IllegalArgumentException when the
 * key is missing or holds null. Because both sides use the same key, whatever toBundle writes,
 * fromBundle can read back, and the same holds for the SavedStateHandle pair.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.valnedor.sg.channel8news.content.model.Game
import java.io.Serializable
import androidx.navigation.NavArgs

data class GameArchiveFragmentArgs(
    val game: Game
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Game that implements both interfaces is stored with
        // putParcelable. If it implements neither, UnsupportedOperationException is thrown before
        // anything is stored.
        if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
            result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
            result.putSerializable("game", this.game as Serializable)
        } else {
            throw UnsupportedOperationException(Game::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Works the same way as toBundle but writes into a new SavedStateHandle. The casts only choose
     * the static type passed to set; the key stays "game".
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
            result.set("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
            result.set("game", this.game as Serializable)
        } else {
            throw UnsupportedOperationException(Game::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameArchiveFragmentArgs {
            // Sets the bundle's class loader to this class's loader before the read, so the stored
            // Game can be turned back into an object when the bundle is unparcelled.
            bundle.classLoader = GameArchiveFragmentArgs::class.java.classLoader
            val __game : Game?
            if (bundle.containsKey("game")) {
                if (Parcelable::class.java.isAssignableFrom(Game::class.java) ||
                    Serializable::class.java.isAssignableFrom(Game::class.java)) {
                    __game = bundle.get("game") as Game?
                } else {
                    throw UnsupportedOperationException(Game::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // because the argument is non-null.
                if (__game == null) {
                    throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
            }
            return GameArchiveFragmentArgs(__game)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameArchiveFragmentArgs {
            val __game : Game?
            if (savedStateHandle.contains("game")) {
                if (Parcelable::class.java.isAssignableFrom(Game::class.java) ||
                    Serializable::class.java.isAssignableFrom(Game::class.java)) {
                    // No class loader step is needed here; get returns the stored object typed as
                    // Game, or null, which the check below rejects.
                    __game = savedStateHandle.get<Game>("game")
                } else {
                    throw UnsupportedOperationException(Game::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__game == null) {
                    throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
            }
            return GameArchiveFragmentArgs(__game)
        }
    }
}
