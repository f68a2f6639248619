/*
 * Binder-side stub that forwards controller calls to a session host held in an AtomicReference;
 * when the reference holds null, both calls return at once, G0 with no effect and getPlaybackState
 * with null. G0 registers a playback listener tagged with the caller's pid and uid.
 * getPlaybackState returns the host's stored state, but for states 3, 4 and 5 with a known
 * position and update time it extrapolates the position to now.
 */
package unnamed;

import android.os.Binder;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.concurrent.atomic.AtomicReference;

public final class MediaSessionBinder extends android.support.v4.media.session.a {
    public final AtomicReference<MediaSessionHost> sessionRef;

    public MediaSessionBinder(MediaSessionHost mediaSessionImplBase) {
        this.sessionRef = new AtomicReference<>(mediaSessionImplBase);
    }

    @Override // android.support.v4.media.session.a
    public final void G0(PlaybackStateListener playbackStateListener) {
        MediaSessionHost mediaSessionImplBase = this.sessionRef.get();
        if (mediaSessionImplBase == null) {
            return;
        }
        // Binder calling pid and uid are only meaningful while the incoming call is being handled,
        // so they are read here.
        ControllerInfo controllerInfo = new ControllerInfo("android.media.session.MediaController", Binder.getCallingPid(), Binder.getCallingUid());
        mediaSessionImplBase.controllerCallbacks.register(playbackStateListener, controllerInfo);
        synchronized (mediaSessionImplBase.lock) {
        }
    }

    @Override // android.support.v4.media.session.a
    public final PlaybackStateCompat getPlaybackState() {
        MediaSessionHost mediaSessionImplBase = this.sessionRef.get();
        if (mediaSessionImplBase != null) {
            PlaybackStateCompat playbackStateCompat = mediaSessionImplBase.playbackState;
            MediaMetadataCompat mediaMetadataCompat = mediaSessionImplBase.metadata;
            if (playbackStateCompat != null) {
                float speed = playbackStateCompat.d;
                int state = playbackStateCompat.a;
                long position = playbackStateCompat.b;
                long duration = -1;
                if (position != -1 && (state == 3 || state == 4 || state == 5)) {
                    long updateTime = playbackStateCompat.h;
                    if (updateTime > 0) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Position plus speed times milliseconds since the update, e.g. position
                        // 10000, speed 1.5, updated 2000 ms ago gives 13000.
                        long currentPosition = position + ((long) (speed * (elapsedRealtime - updateTime)));
                        if (mediaMetadataCompat != null && mediaMetadataCompat.a.containsKey("android.media.metadata.DURATION")) {
                            duration = mediaMetadataCompat.a.getLong("android.media.metadata.DURATION", 0L);
                        }
                        // Clamped to a non-negative metadata duration when one is present,
                        // otherwise to at least 0; e.g. 13000 with duration 12000 becomes 12000.
                        if (duration >= 0 && currentPosition > duration) {
                            currentPosition = duration;
                        } else if (currentPosition < 0) {
                            currentPosition = 0;
                        }
                        // A copy of the stored state gets the new position and the current time as
                        // its update time; the host's own state object is not modified here.
                        PlaybackStateCompat.b builder = new PlaybackStateCompat.b(playbackStateCompat);
                        builder.b = state;
                        builder.c = currentPosition;
                        builder.i = elapsedRealtime;
                        builder.e = speed;
                        return builder.a();
                    }
                }
            }
            return playbackStateCompat;
        }
        return null;
    }
}
