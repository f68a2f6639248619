/*
 * Binder-side session callback that reaches its MediaSessionHost through an AtomicReference and
 * answers each call from that host's state. Every method first reads the reference; when it is
 * empty, registration calls do nothing and queries return null, false or -1. Playback state is not
 * returned raw while playing: the position is extrapolated from the last update time and speed.
 */
package unnamed;

import android.os.Binder;
import android.os.SystemClock;

import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.PlaybackStateCompat;

import java.util.concurrent.atomic.AtomicReference;

public final class WeakSessionCallback extends androidx.media3.session.legacy.a {
    public final AtomicReference sessionReference;

    public WeakSessionCallback(MediaSessionHost session) {
        super();
        this.sessionReference = new AtomicReference<>(session);
    }

    @Override
    public final boolean A() {
        // Always returns false, whether or not a session is present.
        MediaSessionHost it = (MediaSessionHost) this.sessionReference.get();
        return false;
    }

    @Override
    public final void J(MediaSessionCallbackListener callback) {
        MediaSessionHost it = (MediaSessionHost) this.sessionReference.get();
        if (it != null && callback != null) {
            // Calling pid and uid are read here, inside the binder call, so the registered
            // ClientInfo identifies the remote controller.
            int pid = Binder.getCallingPid();
            int uid = Binder.getCallingUid();
            ClientInfo controllerInfo = new ClientInfo("android.media.session.MediaController", pid, uid);
            it.listeners.register(callback, controllerInfo);
            // The lock is only acquired and released; the registration itself happens outside it.
            synchronized (it.lock) {
                return;
            }
        }
    }

    @Override
    public final void w(MediaSessionCallbackListener callback) {
        MediaSessionHost it = (MediaSessionHost) this.sessionReference.get();
        if (it != null && callback != null) {
            it.listeners.unregister(callback);
            Binder.getCallingPid();
            Binder.getCallingUid();
            synchronized (it.lock) {
                return;
            }
        }
    }

    @Override
    public final PlaybackStateCompat getPlaybackState() {
        MediaSessionHost it = (MediaSessionHost) this.sessionReference.get();
        if (it != null) {
            PlaybackStateCompat state = it.playbackState;
            MediaMetadataCompat mediaMetadataCompat = it.metadata;
            if (state != null) {
                float speed = state.d;
                int playbackState = state.a;
                long position = state.b;
                long duration = -1L;
                // 3, 4 and 5 are the playing, fast-forwarding and rewinding states
                if (position != -1L && (playbackState == 3 || playbackState == 4 || playbackState == 5)) {
                    long lastUpdateTime = state.h;
                    long currentPosition = 0L;
                    // Without a positive update time there is no base to extrapolate from, and the
                    // stored state is returned as is.
                    if (lastUpdateTime > 0L) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // E.g. position 10000 ms, updated 2000 ms ago at speed 1.5: estimate
                        // 13000; with a 12000 ms duration the clamp below yields 12000.
                        long estPosition = ((long) ((elapsedRealtime - lastUpdateTime) * speed)) + position;
                        if (mediaMetadataCompat != null && mediaMetadataCompat.a.containsKey("android.media.metadata.DURATION")) {
                            duration = mediaMetadataCompat.a("android.media.metadata.DURATION");
                        }
                        // Clamped to the duration when one is known; a negative estimate leaves
                        // the position at 0.
                        if (duration >= 0L && estPosition > duration) {
                            currentPosition = duration;
                        } else if (estPosition >= 0L) {
                            currentPosition = estPosition;
                        }
                        // The copy stamps the new position with the current elapsed time, so a
                        // later call extrapolates from this moment.
                        PlaybackStateCompat.b stateUpdater = new PlaybackStateCompat.b(state);
                        stateUpdater.b = playbackState;
                        stateUpdater.c = currentPosition;
                        stateUpdater.i = elapsedRealtime;
                        stateUpdater.e = speed;
                        return stateUpdater.a();
                    }
                }
            }
            return state;
        } else {
            return null;
        }
    }

    @Override
    public final int getRepeatMode() {
        MediaSessionHost it = (MediaSessionHost) this.sessionReference.get();
        // -1 signals that no session is attached.
        return it != null ? it.repeatMode : -1;
    }

    @Override
    public final int z() {
        MediaSessionHost it = (MediaSessionHost) this.sessionReference.get();
        return it != null ? it.shuffleMode : -1;
    }
}
