/*
 * Keeps groups of MediaPlayer wrappers around new ExoPlayer instances, keyed by an integer index,
 * with each group being a list addressed by position. initNewPlayerList builds a group, the pause
 * calls stop players across all groups, and releaseAllPlayers frees every player, including
 * replaced groups, before emptying the map.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context

import javax.inject.Inject

import kotlin.collections.getOrNull

import androidx.media3.exoplayer.ExoPlayer

class PlayerManager @Inject constructor() {

  /**
   * Maps each index to its group; a missing key means no group was built for that index.
   */
  private val playerList = HashMap<Int, List<MediaPlayer>>()

  /** Lists replaced by initNewPlayerList; a row that is not rebound may still show them. */
  private val replacedPlayers = mutableListOf<MediaPlayer>()

  /**
   * Returns null when the index has no group or the position lies outside it.
   */
  fun getPlayerAt(index: Int, position: Int) = playerList[index]?.getOrNull(position)

  fun getPlayers(index: Int) = playerList[index]

  /**
   * Builds size new players; a size of zero stores an empty list, which isEmptyAt reports as
   * empty.
   */
  fun initNewPlayerList(context: Context, size: Int, index: Int) {
    val list = mutableListOf<MediaPlayer>()
    for (i in 0 until size) {
      val player = ExoPlayer.Builder(context).build()
      list.add(MediaPlayer(player))
    }
    // Replaces any list already stored at this index; the replaced players are released with all
    // the others.
    playerList[index]?.let { replacedPlayers += it }
    playerList[index] = list
  }

  fun isEmpty() = playerList.isEmpty()

  fun isEmptyAt(index: Int) = playerList.isEmpty() || playerList[index].isNullOrEmpty()

  fun pauseAllPlayers() {
    if (playerList.isNotEmpty()) {
      playerList.values.forEach { playerList ->
        playerList.forEach { mediaPlayer ->
          mediaPlayer.pause()
        }
      }
    }
  }

  /**
   * Stops every player except the one at playerIndex and position, whose state is left unchanged;
   * a missing group only skips the second pass.
   */
  fun playMediaAt(playerIndex: Int, position: Int) {
    playerList.filter { it.key != playerIndex }.values.forEach { playerList ->
      playerList.forEach { player ->
        player.player.playWhenReady = false
        player.player.playbackState
      }
    }
    playerList[playerIndex]?.filterIndexed { index, _ -> index != position }?.forEach { player ->
      player.player.playWhenReady = false
      player.player.playbackState
    }
  }

  fun releaseAllPlayers() {
    // Replaced groups are released first, then the current ones.
    replacedPlayers.forEach { it.player.release() }
    replacedPlayers.clear()
    if (playerList.isNotEmpty()) {
      playerList.values.forEach { playerList ->
        playerList.forEach { player ->
          player.player.release()
        }
      }
      playerList.clear()
    }
  }

}
