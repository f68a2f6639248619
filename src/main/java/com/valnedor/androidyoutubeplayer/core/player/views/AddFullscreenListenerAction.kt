/*
 * A function object that casts the given player to AsyncLogger and adds the stored listener to
 * that object's listeners.
 */
package com.valnedor.androidyoutubeplayer.core.player.views

import unnamed.AsyncLogger
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayerListener

internal class AddFullscreenListenerAction(
    private val listener: YouTubePlayerListener
) : (unnamed.YouTubePlayer) -> kotlin.Unit {
  override fun invoke(player: unnamed.YouTubePlayer) {
    (player as AsyncLogger).listeners.add(listener)
  }
}
