/*
 * Carries the single required LeveledGame argument of the game-levels screen between a navigation
 * Bundle or SavedStateHandle and a typed object. toBundle and toSavedStateHandle write the game
 * under the key "game", and fromBundle and fromSavedStateHandle read that same key back, so the
 * key must match across all four. Each path chooses Parcelable or Serializable storage by checking
 * LeveledGame's class at run time. The readers reject a missing or null value rather than
 * returning args with no game.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.valnedor.sg.channel8news.content.model.LeveledGame
import java.io.Serializable
import androidx.navigation.NavArgs

data class GameLevelsFragmentArgs(
    val game: LeveledGame
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a LeveledGame implementing both is stored with
     * putParcelable. The test is on the declared class, not on the instance, so every call takes
     * the same branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LeveledGame::class.java)) {
            result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeveledGame::class.java)) {
            result.putSerializable("game", this.game as Serializable)
        } else {
            throw UnsupportedOperationException(LeveledGame::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, so fromSavedStateHandle can read the result
     * back; each call builds a new handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LeveledGame::class.java)) {
            result.set("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeveledGame::class.java)) {
            result.set("game", this.game as Serializable)
        } else {
            throw UnsupportedOperationException(LeveledGame::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameLevelsFragmentArgs {
            // Setting the app's class loader lets the Bundle unmarshal the app-defined LeveledGame
            // class when it reads the stored value.
            bundle.setClassLoader(GameLevelsFragmentArgs::class.java.classLoader)
            val __game : LeveledGame?
            if (bundle.containsKey("game")) {
                if (Parcelable::class.java.isAssignableFrom(LeveledGame::class.java)
                        || Serializable::class.java.isAssignableFrom(LeveledGame::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and the check
                    // below reports it with its own message.
                    __game = bundle.get("game") as LeveledGame?
                } else {
                    throw UnsupportedOperationException(LeveledGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__game == null) {
                    throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key mapped to null both end in IllegalArgumentException,
                // since the game has no default value to fall back on.
                throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
            }
            return GameLevelsFragmentArgs(__game)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameLevelsFragmentArgs {
            val __game : LeveledGame?
            if (savedStateHandle.contains("game")) {
                if (Parcelable::class.java.isAssignableFrom(LeveledGame::class.java)
                        || Serializable::class.java.isAssignableFrom(LeveledGame::class.java)) {
                    __game = savedStateHandle.get<LeveledGame>("game")
                } else {
                    throw UnsupportedOperationException(LeveledGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a key that is present but holds null is rejected, so any args
                // object returned here holds a non-null game.
                if (__game == null) {
                    throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
            }
            return GameLevelsFragmentArgs(__game)
        }
    }
}
