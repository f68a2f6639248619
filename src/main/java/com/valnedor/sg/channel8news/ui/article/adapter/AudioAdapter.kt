/*
 * Lists an article's audio clips and pairs each row with a player from PlayerManager, looked up by
 * playerIndex and the row's position. One listener object is shared by all holders. It maps a
 * holder's adapter position back to its AudioContent and to the player's current position divided
 * by 1000. It then forwards play, pause, close and seek events to PlayerMediaEventListener.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.content.model.AudioContent
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.PlayerManager

class AudioAdapter(
        private val playerIndex: Int,
        private val playerManager: PlayerManager,
        private val listener: PlayerMediaEventListener,
        private val screenMode: String,
        private val textSize: TextSize
) : ListAdapter<AudioContent, AudioVH>(DIFF_CALLBACK) {

    /**
     * Every callback skips RecyclerView.NO_POSITION, which a holder reports once it is no longer
     * bound, so currentList is never indexed with -1.
     */
    private val onPlayAudioListener = object : AudioVH.OnPlayAudioListener {

        override fun onClose(audioPosition: Int) {
            if (audioPosition != RecyclerView.NO_POSITION) {
                listener.onCloseMedia(currentList[audioPosition], playerManager.getPlayerAt(playerIndex, audioPosition)?.player?.currentPosition?.div(1000))
            }
        }

        override fun onPause(audioPosition: Int) {
            if (audioPosition != RecyclerView.NO_POSITION) {
                listener.onPauseMedia(currentList[audioPosition], playerManager.getPlayerAt(playerIndex, audioPosition)?.player?.currentPosition?.div(1000))
            }
        }

        override fun onPlay(audioPosition: Int) {
            // Playback starts before the event is reported, so the position sent to onPlayMedia is
            // read after playMediaAt returns.
            playerManager.playMediaAt(playerIndex, audioPosition)
            if (audioPosition != RecyclerView.NO_POSITION) {
                listener.onPlayMedia(currentList[audioPosition], playerManager.getPlayerAt(playerIndex, audioPosition)?.player?.currentPosition?.div(1000))
            }
        }

        override fun onSeek(audioPosition: Int, seekStartTime: Int, seekCompleteTime: Int) {
            if (audioPosition != RecyclerView.NO_POSITION) {
                listener.onSeek(currentList[audioPosition], playerManager.getPlayerAt(playerIndex, audioPosition)?.player?.currentPosition?.div(1000), seekStartTime, seekCompleteTime)
            }
        }

        override fun onSeekComplete(audioPosition: Int, seekCompleteTime: Int) {
            if (audioPosition != RecyclerView.NO_POSITION) {
                listener.onSeekComplete(currentList[audioPosition], playerManager.getPlayerAt(playerIndex, audioPosition)?.player?.currentPosition?.div(1000), seekCompleteTime)
            }
        }

        override fun onSeekStart(audioPosition: Int, seekStartTime: Int) {
            if (audioPosition != RecyclerView.NO_POSITION) {
                listener.onSeekStart(currentList[audioPosition], playerManager.getPlayerAt(playerIndex, audioPosition)?.player?.currentPosition?.div(1000), seekStartTime)
            }
        }
    }

    override fun onBindViewHolder(holder: AudioVH, position: Int) {
        // The player is fetched on each bind, so a recycled holder always gets the player for its
        // new position.
        holder.bind(getItem(position), playerManager.getPlayerAt(playerIndex, position), textSize)
    }

    /**
     * screenMode is fixed when a holder is created, while textSize is passed again on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioVH =
            AudioVH.create(parent, onPlayAudioListener, screenMode)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AudioContent>() {
            // Both checks use equality, so an item whose fields change counts as removed and
            // reinserted, not updated in place.
            override fun areItemsTheSame(oldItem: AudioContent, newItem: AudioContent): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: AudioContent, newItem: AudioContent): Boolean =
                oldItem == newItem
        }
    }
}
