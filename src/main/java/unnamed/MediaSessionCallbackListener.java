/*
 * Binder interface that a media session calls back on when playback state, shuffle mode or repeat
 * mode changes; each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.media3.session.legacy.PlaybackStateCompat;

public interface MediaSessionCallbackListener extends IInterface {
	void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;

	void onShuffleModeChanged(int mode) throws RemoteException;

	void onRepeatModeChanged(int mode) throws RemoteException;
}
