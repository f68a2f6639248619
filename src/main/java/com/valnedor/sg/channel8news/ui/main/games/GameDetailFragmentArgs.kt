/*
 * Converts the single required Game argument of the game detail destination to and from a Bundle
 * or SavedStateHandle, always under the key "game". The two writers pick the storage form from the
 * Game class: Parcelable if it implements that, otherwise Serializable, otherwise they throw
 * UnsupportedOperationException. The two readers look up the same key and throw
 * IllegalArgumentException when it is absent or holds null, so every GameDetailFragmentArgs they
 * return holds a non-null game.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valnedor.sg.channel8news.content.model.Game
import java.io.Serializable

/**
 * Navigation arguments of the game detail screen.
 */
public data class GameDetailFragmentArgs(
  public val game: Game,
) : NavArgs {
  public fun toBundle(): Bundle {
    val __result = Bundle()
    // The test is made on the Game class, not the instance. Parcelable is checked first, so a Game
    // implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
      __result.putParcelable("game", this.game as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
      __result.putSerializable("game", this.game as Serializable)
    } else {
      throw UnsupportedOperationException(Game::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
      __result.set("game", this.game as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
      __result.set("game", this.game as Serializable)
    } else {
      throw UnsupportedOperationException(Game::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GameDetailFragmentArgs {
      // The class loader is set before reading so the bundle can unmarshal the Game class from
      // this app's loader.
      bundle.setClassLoader(GameDetailFragmentArgs::class.java.classLoader)
      val __game : Game?
      if (bundle.containsKey("game")) {
        if (Parcelable::class.java.isAssignableFrom(Game::class.java) ||
            Serializable::class.java.isAssignableFrom(Game::class.java)) {
          // get returns an untyped value. Casting to the nullable Game? lets a stored null reach
          // the null check below instead of failing inside the cast.
          __game = bundle.get("game") as Game?
        } else {
          throw UnsupportedOperationException(Game::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__game == null) {
          throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default for "game", so a bundle without the key cannot produce arguments.
        throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
      }
      return GameDetailFragmentArgs(__game)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameDetailFragmentArgs {
      val __game : Game?
      if (savedStateHandle.contains("game")) {
        if (Parcelable::class.java.isAssignableFrom(Game::class.java) ||
            Serializable::class.java.isAssignableFrom(Game::class.java)) {
          // The generic get infers Game? from the declared variable. Unlike the Bundle path, no
          // class loader or explicit cast is needed.
          __game = savedStateHandle["game"]
        } else {
          throw UnsupportedOperationException(Game::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__game == null) {
          throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
      }
      return GameDetailFragmentArgs(__game)
    }
  }
}
