/*
 * Base for media controller callbacks, where subclasses override only the empty hooks they need.
 * The stub is built once in the constructor and holds this object. Events travel as messages
 * through an optional SessionEventHandler, and binder death becomes message 8. postMessage drops
 * every message while no handler is set, so setHandler must be called first.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.PlaybackStateCompat;

import java.util.List;

public abstract class MediaControllerCallback implements IBinder.DeathRecipient {
    public SessionEventHandler handler;
    public ControllerCallbackBinder session;
    public final FrameworkControllerCallback stub;

    public MediaControllerCallback() {
        this.stub = new FrameworkControllerCallback(this);
    }

    public void onAudioInfoChanged(final AudioPlaybackInfo playbackInfo) {
    }

    public void onCaptioningEnabledChanged(final boolean b) {
    }

    /**
     * binderDied is called on a binder thread, and posting moves its handling onto the handler's
     * looper.
     */
    @Override
    public final void binderDied() {
        this.postMessage(8, null, null);
    }

    public void onExtrasChanged(final Bundle bundle) {
    }

    public void onMetadataChanged(final MediaMetadataCompat mediaMetadataCompat) {
    }

    public void onPlaybackStateChanged(final PlaybackStateCompat playbackStateCompat) {
    }

    public void onQueueChanged(final List list) {
    }

    public void onQueueTitleChanged(final CharSequence charSequence) {
    }

    public void onRepeatModeChanged(final int n) {
    }

    public void onSessionDestroyed() {
    }

    public void onSessionEvent(final String s, final Bundle bundle) {
    }

    public void onSessionReady() {
    }

    public void onShuffleModeChanged(final int n) {
    }

    public final void postMessage(final int n, final Object o, final Bundle bundle) {
        final SessionEventHandler handler = this.handler;
        if (handler != null) {
            final Message obtainMessage = handler.obtainMessage(n, o);
            // A null bundle leaves the message's data untouched.
            if (bundle != null) {
                obtainMessage.setData(bundle);
            }
            obtainMessage.sendToTarget();
        }
    }

    public final void setHandler(final Handler handler) {
        // null detaches: the current handler gets cancelled set to false, and all its queued
        // callbacks and messages are removed before the field is cleared, so nothing already
        // posted runs. A non-null argument supplies only its looper to a new SessionEventHandler,
        // whose cancelled field is set to true.
        if (handler == null) {
            final SessionEventHandler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.cancelled = false;
                currentHandler.removeCallbacksAndMessages((Object)null);
                this.handler = null;
            }
        }
        else {
            (this.handler = new SessionEventHandler(this, handler.getLooper())).cancelled = true;
        }
    }
}
