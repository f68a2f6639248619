/*
 * Routes ConnectivityManager network callbacks to one of several targets, chosen by a kind set at
 * construction. The target is cast to the type that kind expects, so a mismatched pair fails with
 * ClassCastException only when a callback arrives. Kind 0 emits true or false to a listener, 1
 * updates and logs flags on a replay monitor, 2 and 4 pass the network and an available flag to
 * static handlers, 3 maintains a NetworkStateTracker's state, and 5 posts a NetworkStateRunnable.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.mixpanel.android.sessionreplay.logging.LogLevel;

public final class NetworkCallbackDispatcher extends ConnectivityManager.NetworkCallback {
    public final int kind;
    /**
     * Shared receiver whose concrete type depends on kind.
     */
    public final Object target;

    public NetworkCallbackDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // getClass() serves as a null check: a null network throws NullPointerException
                // before the listener hears anything. onLost emits false for the same kind.
                network.getClass();
                ListenerCallback callback = (ListenerCallback) target;
                Boolean hasConnectivity = Boolean.valueOf(true);
                ListenerTarget target2 = (ListenerTarget) callback;
                target2.emit(hasConnectivity);
                return;

            case 1:
                network.getClass();
                ReplayNetworkMonitor networkManager = (ReplayNetworkMonitor) target;
                ConnectivityManager connectivityManager = (ConnectivityManager) networkManager.connectivityManager;
                // getNetworkCapabilities can return null for a network it no longer knows; both
                // flags then become false instead of failing.
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                // 12: internet capability
                networkManager.internetConnected = capabilities != null ? capabilities.hasCapability(12) : false;
                boolean wifiConnected = false;
                if (capabilities != null) {
                    // 1: Wi-Fi transport
                    wifiConnected = capabilities.hasTransport(1);
                }
                networkManager.usingWifi = wifiConnected;
                Logger logger = Logger.INSTANCE;
                StringBuilder sb = new StringBuilder();
                sb.append("Internet Connected: ");
                // The log shows the stored internet flag and the local Wi-Fi value, which were
                // both just written to the monitor.
                sb.append(networkManager.internetConnected);
                sb.append(", Using WiFi: ");
                sb.append(wifiConnected);
                String message = sb.toString();
                logger.getClass();
                LogLevel level = LogLevel.DEBUG;
                Logger.log(level, message);
                return;

            case 2:
                network.getClass();
                ConnectivityBridge.handleNetworkChange((ConnectivityBridge) target, network, true);
                return;

            case 4:
                // Unlike the other cases, the network is passed on without a null check.
                TabItemViewHolder.onNetworkChanged((TabItemViewHolder) target, network, true);
                return;

            case 5:
                // The runnable holds this dispatcher and the available flag. It is posted to
                // MainThread.handler(), so it runs later on that handler's thread rather than
                // inside this callback.
                NetworkStateRunnable networkCallback = new NetworkStateRunnable(this, true);
                MainThread.handler().post(networkCallback);
                return;

            default:
                // Kind 3 also lands here, so availability alone leaves the tracker unchanged; it
                // reacts only to the blocked, capability and lost callbacks.
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean isBlocked) {
        // Only kind 3 tracks blocked status; every other kind defers to the base class.
        if (this.kind != 3) {
            super.onBlockedStatusChanged(network, isBlocked);
            return;
        }

        network.getClass();
        NetworkStateTracker monitor = (NetworkStateTracker) this.target;
        // Changes for any network other than the active one are ignored, so the tracked state
        // follows the active network only.
        if (!network.equals(monitor.connectivityManager.getActiveNetwork())) {
            return;
        }

        String tag = NetworkStates.TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("Network blocked status changed: ");
        sb.append(isBlocked);
        WorkLogger.get().debug(tag, sb.toString());
        // The cached state is preferred, and a fresh one is read only when nothing is cached yet.
        Object existing = monitor.currentState;
        if (existing == null) {
            existing = monitor.readState();
        }
        NetworkState currentConstraints = (NetworkState) existing;

        // The compare and the write of blocked happen under the lock, so two callbacks with the
        // same value cannot both get through. An unchanged value ends the call without setting
        // state.
        synchronized (monitor.lock) {
            if (monitor.blocked == isBlocked) {
                return;
            }
            monitor.blocked = isBlocked;
            oab unit = oab.a;
        }

        // setState runs outside the lock. It copies connected, validated, metered and notRoaming
        // from the state read earlier and replaces only the blocked flag.
        monitor.setState(new NetworkState(currentConstraints.connected, currentConstraints.validated,
                currentConstraints.metered, currentConstraints.notRoaming, isBlocked));
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Only kind 3 reacts to capability changes.
        if (this.kind != 3) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            return;
        }

        network.getClass();
        networkCapabilities.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append("Network capabilities changed: ");
        sb.append(networkCapabilities);
        WorkLogger.get().debug(NetworkStates.TAG, sb.toString());
        NetworkStateTracker monitor = (NetworkStateTracker) this.target;
        // The whole state is recomputed from the connectivity manager, keeping the blocked flag
        // last stored by onBlockedStatusChanged.
        monitor.setState(NetworkStates.currentState(monitor.connectivityManager, monitor.blocked));
    }

    @Override
    public final void onLost(Network network) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                network.getClass();
                ListenerCallback callback = (ListenerCallback) target;
                Boolean hasConnectivity = Boolean.valueOf(false);
                ListenerTarget target2 = (ListenerTarget) callback;
                target2.emit(hasConnectivity);
                return;

            case 1:
                network.getClass();
                ReplayNetworkMonitor networkManager = (ReplayNetworkMonitor) target;
                // Loss clears both flags directly, without querying capabilities.
                networkManager.internetConnected = false;
                networkManager.usingWifi = false;
                Logger logger = Logger.INSTANCE;
                StringBuilder sb = new StringBuilder();
                sb.append("Internet Connected: ");
                sb.append(false);
                sb.append(", Using WiFi: ");
                sb.append(false);
                String message = sb.toString();
                logger.getClass();
                LogLevel level = LogLevel.DEBUG;
                Logger.log(level, message);
                return;

            case 2:
                network.getClass();
                ConnectivityBridge.handleNetworkChange((ConnectivityBridge) target, network, false);
                return;

            case 3:
                network.getClass();
                String tag = NetworkStates.TAG;
                String message2 = "Network connection lost";
                WorkLogger.get().debug(tag, message2);
                NetworkStateTracker monitor = (NetworkStateTracker) target;
                // A lost network is reported as a state with all five flags false, blocked
                // included, while the tracker's own stored blocked flag is left as it was.
                NetworkState lostState = new NetworkState(false, false, false, false, false);
                monitor.setState(lostState);
                return;

            case 4:
                TabItemViewHolder.onNetworkChanged((TabItemViewHolder) target, network, false);
                return;

            default:
                // This covers kind 5 and every other kind without a case above, unlike
                // onAvailable, whose fallback calls the base method.
                NetworkStateRunnable networkCallback = new NetworkStateRunnable(this, false);
                MainThread.handler().post(networkCallback);
                return;
        }
    }
}
