/*
 * Given a player, it casts it to AsyncLogger and adds the held listener to its listeners, the same
 * steps AddFullscreenListenerAction performs.
 */
package com.valnedor.androidyoutubeplayer.core.player.views

import unnamed.AsyncLogger
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayerListener

internal class ListenerRegistration(
    private val listener: YouTubePlayerListener
) : (unnamed.YouTubePlayer) -> kotlin.Unit {
  override fun invoke(player: unnamed.YouTubePlayer) {
     (player as AsyncLogger).listeners.add(listener)
  }
}
