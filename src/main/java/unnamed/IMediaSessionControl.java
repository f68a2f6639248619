/*
 * Binder interface for reading a media session's playback state, repeat modes and shuffle flag and
 * for adding or removing callback listeners; every method can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.media3.session.legacy.PlaybackStateCompat;

public interface IMediaSessionControl extends IInterface {
    PlaybackStateCompat getPlaybackState() throws RemoteException;

    int getCustomRepeatMode() throws RemoteException;

    int getRepeatMode() throws RemoteException;

    boolean isShuffleEnabled() throws RemoteException;

    void registerCallback(MediaSessionCallbackListener mediaSessionCallbackListener) throws RemoteException;

    void unregisterCallback(MediaSessionCallbackListener mediaSessionCallbackListener) throws RemoteException;
}
