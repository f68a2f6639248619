/*
 * Supplies the navigation arguments as the activity's current intent extras, read on each call,
 * and throws IllegalStateException with a separate message when the intent or its extras are null.
 */
package com.valnedor.sg.channel8news.ui.article

import android.app.Activity
import android.os.Bundle

internal class PlayVideoActivityNavArgsSupplier(
  private val activity: Activity,
) : () -> Bundle {
  public override fun invoke(): Bundle {
    val result = activity.intent
    if (result != null) {
      val extras = result.extras
      if (extras != null) {
        return extras
      }
      throw IllegalStateException("Activity $activity has null extras in $result")
    }
    throw IllegalStateException("Activity $activity has a null Intent")
  }
}
