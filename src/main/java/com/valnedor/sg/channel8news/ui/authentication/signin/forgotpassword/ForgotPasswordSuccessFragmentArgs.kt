/*
 * Carries the single non-null email argument of the success screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "email".
 */
package com.valnedor.sg.channel8news.ui.authentication.signin.forgotpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgotPasswordSuccessFragmentArgs(
  val email: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    return result
  }

  companion object {
    /**
     * fromBundle(toBundle()) returns an equal instance, because both sides use the same key and
     * the data class compares by email.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotPasswordSuccessFragmentArgs {
      bundle.setClassLoader(ForgotPasswordSuccessFragmentArgs::class.java.classLoader)
      val __email: String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return ForgotPasswordSuccessFragmentArgs(__email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgotPasswordSuccessFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return ForgotPasswordSuccessFragmentArgs(__email)
    }
  }
}
