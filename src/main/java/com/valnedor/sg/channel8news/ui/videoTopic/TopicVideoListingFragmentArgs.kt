/*
 * Carries the one required screen-mode string for the video listing screen and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. The to-methods write the value. The
 * from-methods read it back and throw IllegalArgumentException when the key is missing or holds
 * null, so a round trip through either container gives back an equal instance.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs as pb7

data class TopicVideoListingFragmentArgs(
  val KEYSCREENMODE: String
) : pb7 {
  fun toBundle(): Bundle = Bundle().apply {
    this.putString("KEY_SCREEN_MODE", this@TopicVideoListingFragmentArgs.KEYSCREENMODE)
  }


  fun toSavedStateHandle(): SavedStateHandle =
      androidx.lifecycle.SavedStateHandle().also {
        it["KEY_SCREEN_MODE"] = this@TopicVideoListingFragmentArgs.KEYSCREENMODE
      }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopicVideoListingFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(TopicVideoListingFragmentArgs::class.java.classLoader)
      val __keyScreenMode : String?
      if (bundle.containsKey("KEY_SCREEN_MODE")) {
        __keyScreenMode = bundle.getString("KEY_SCREEN_MODE")
        // A key that is present but maps to null fails with its own message, separate from the
        // message for an absent key.
        if (__keyScreenMode == null) {
          throw IllegalArgumentException("Argument \"KEY_SCREEN_MODE\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"KEY_SCREEN_MODE\" is missing and does not have an android:defaultValue")
      }
      return TopicVideoListingFragmentArgs(__keyScreenMode)
    }


    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TopicVideoListingFragmentArgs {
      // Mirrors fromBundle's checks so that both sources reject the same bad input.
      val __keyScreenMode : String?
      if (savedStateHandle.contains("KEY_SCREEN_MODE")) {
        __keyScreenMode = savedStateHandle["KEY_SCREEN_MODE"]
        if (__keyScreenMode == null) {
          throw IllegalArgumentException("Argument \"KEY_SCREEN_MODE\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"KEY_SCREEN_MODE\" is missing and does not have an android:defaultValue")
      }
      return TopicVideoListingFragmentArgs(__keyScreenMode)
    }
  }
}
