/*
 * A shared callback whose invoke does nothing, for places that need some callback.
 */
package com.valnedor.androidyoutubeplayer.core.player.views

internal object NoOpCallback : () -> Unit {
  override fun invoke() {}
}
