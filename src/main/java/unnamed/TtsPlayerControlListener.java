/*
 * One click listener class serves every control of a text-to-speech player view, and the action
 * code fixed at construction picks the behavior. The actions are: next or previous playlist item,
 * close, toggle playback, send a navigation event, or seek ten seconds forward or back. All the
 * state it reads and changes belongs to the shared player view: its playlist iterator, playing
 * flag, current time, duration, inner view, player and event listener.
 */
package unnamed;

import android.view.View;

import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent;
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistPlayInit;
import com.valnedor.sg.channel8news.texttospeech.view.TTSBeyondWordsPlayerView;

public final class TtsPlayerControlListener implements View.OnClickListener
{
    public final TTSBeyondWordsPlayerView playerView;
	public final int action;

    public TtsPlayerControlListener(final TTSBeyondWordsPlayerView playerView, final int action) {
        this.action = action;
        this.playerView = playerView;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // Next item: after prepareForSkip, the iterator's next item plays if one exists;
            // otherwise nothing plays.
            case 0: {
                int flags = TTSBeyondWordsPlayerView.DEFAULT_FLAGS;
                this.playerView.prepareForSkip();
                if (this.playerView.playlistIterator != null && this.playerView.playlistIterator.hasNext()) {
                    this.playerView.playItem(this.playerView.playlistIterator.next(), PlaylistPlayInit.NEXT);
                    break;
                }
                break;
            }
            // Previous item: prepareForSkip runs first, and the action does nothing when there is
            // no iterator or no earlier position.
            case 1: {
                int flags = TTSBeyondWordsPlayerView.DEFAULT_FLAGS;
                this.playerView.prepareForSkip();
                // The first previous() only steps back over the item now playing, and a second
                // previous() yields the item to play. With A, B, C and the cursor after B, this
                // steps back over B and then plays A.
                if (this.playerView.playlistIterator != null && this.playerView.playlistIterator.hasPrevious()) {
                    this.playerView.playlistIterator.previous();
                    if (this.playerView.playlistIterator.hasPrevious()) {
                        this.playerView.playItem(this.playerView.playlistIterator.previous(), PlaylistPlayInit.PREV);
                        break;
                    }
                    // With no earlier item, next() followed by previous() hands back the element
                    // just stepped over, so the first item plays again. With the cursor after A, A
                    // restarts.
                    this.playerView.playlistIterator.next();
                    this.playerView.playItem(this.playerView.playlistIterator.previous(), PlaylistPlayInit.PREV);
                    break;
                }
                break;
            }
            // Close: the view is released first, and then its player, if one is set, is told to
            // close.
            case 2: {
                int flags = TTSBeyondWordsPlayerView.DEFAULT_FLAGS;
                this.playerView.release();
                if (this.playerView.player != null) {
                    this.playerView.player.onClose();
                    break;
                }
                break;
            }
            // This code and code 8 behave identically, and both defer to handleControlClick.
            case 3: {
                int flags = TTSBeyondWordsPlayerView.DEFAULT_FLAGS;
                this.playerView.handleControlClick();
                break;
            }
            // Toggle: if isPlaying is set, the inner view is asked for "paused", otherwise for
            // "playing". isPlaying itself is not changed here. Code 9 does the same.
            case 4: {
                if (this.playerView.isPlaying) {
                    this.playerView.playerView.setPlaybackState("paused");
                    break;
                }
                this.playerView.playerView.setPlaybackState("playing");
                break;
            }
            // The navigation event carries the view's screen mode. Without a listener nothing
            // happens.
            case 5: {
                if (this.playerView.beyondWordsPlayerEventListener != null) {
                    this.playerView.beyondWordsPlayerEventListener.onEvent(new BeyondWordsPlayerEvent.NavigationEvent(this.playerView.getScreenMode()));
                    break;
                }
                break;
            }
            // Forward seek of 10 seconds, capped at the duration: at 55 with a duration of 60 the
            // target is 60. The listener gets the start and target before the inner view's time is
            // set, and the seek happens even without a listener.
            case 6: {
                final float startTime = this.playerView.currentTime;
                float currentTime;
                if ((currentTime = this.playerView.currentTime + 10.0f) > this.playerView.duration) {
                    currentTime = this.playerView.duration;
                }
                if (this.playerView.beyondWordsPlayerEventListener != null) {
                    this.playerView.beyondWordsPlayerEventListener.onEvent(new BeyondWordsPlayerEvent.SeekEvent(startTime, currentTime));
                }
                this.playerView.playerView.setCurrentTime(currentTime);
                break;
            }
            // Back seek of 10 seconds, floored at zero: at 4 the target is 0.
            case 7: {
                final float startTime = this.playerView.currentTime;
                float currentTime2;
                if ((currentTime2 = this.playerView.currentTime - 10.0f) < 0.0f) {
                    currentTime2 = 0.0f;
                }
                if (this.playerView.beyondWordsPlayerEventListener != null) {
                    this.playerView.beyondWordsPlayerEventListener.onEvent(new BeyondWordsPlayerEvent.SeekEvent(startTime, currentTime2));
                }
                this.playerView.playerView.setCurrentTime(currentTime2);
                break;
            }
            case 8: {
                int flags = TTSBeyondWordsPlayerView.DEFAULT_FLAGS;
                this.playerView.handleControlClick();
                break;
            }
            case 9: {
                if (this.playerView.isPlaying) {
                    this.playerView.playerView.setPlaybackState("paused");
                    break;
                }
                this.playerView.playerView.setPlaybackState("playing");
                break;
            }
            // Any code outside 0 to 9 closes the player, exactly as code 2 does.
            default: {
                int flags = TTSBeyondWordsPlayerView.DEFAULT_FLAGS;
                this.playerView.release();
                if (this.playerView.player != null) {
                    this.playerView.player.onClose();
                    break;
                }
                break;
            }
        }
    }
}
