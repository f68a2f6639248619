/*
 * Reacts to network changes by posting a task for the player view to the main thread, using code 0
 * when a network becomes available and 1 when one is lost. Connectivity callbacks do not arrive on
 * the main thread, so the handler moves the view work there.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final YouTubePlayerView callback;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread no matter which thread
     * constructs this callback.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public NetworkStateCallback(YouTubePlayerView youTubePlayerView) {
        this.callback = youTubePlayerView;
    }

    @Override
    public final void onAvailable(Network network) {
        NetworkChangeTask task = new NetworkChangeTask(0, this.callback);
        this.handler.post(task);
    }

    @Override
    public final void onLost(Network network) {
        NetworkChangeTask task = new NetworkChangeTask(1, this.callback);
        this.handler.post(task);
    }
}
