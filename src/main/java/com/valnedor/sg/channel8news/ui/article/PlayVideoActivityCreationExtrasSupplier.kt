/*
 * Supplies CreationExtras for view-model creation: the caller's producer wins when it exists and
 * returns non-null, and otherwise the activity's default extras are used.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.viewmodel.CreationExtras

internal class PlayVideoActivityCreationExtrasSupplier(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: PlayVideoActivity,
) : () -> CreationExtras {
  public override fun invoke(): CreationExtras {
    val result = extrasProducer?.invoke()
    if (result != null) {
      return result
    }
    return activity.defaultViewModelCreationExtras
  }
}
