/*
 * Supplies the activity's own ViewModelStore on each call, so that view models are scoped to that
 * activity.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.ViewModelStore

internal class PlayVideoActivityViewModelStoreSupplier(
  private val activity: PlayVideoActivity,
) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
