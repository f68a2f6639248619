/*
 * Reports whether the default network offers internet. currentStatus() queries ConnectivityManager
 * once. observe() wraps the default-network callbacks in a flow that drops repeated values and
 * copies each new one into status and into Connections, and it is collected only while the owner
 * is at least STARTED. status changes only while some observe() flow is being collected.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Network reachability: status holds the last known state; observe() follows the default network
 * while the owner is started and keeps status up to date.
 */
@Singleton
class NetworkMonitor @Inject constructor(@ApplicationContext private val context: Context) {

    enum class NetworkStatus { Available, Unavailable }

    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Seeded by a direct query when the singleton is built, so status has a real value before any
     * observer starts.
     */
    private val _status = MutableStateFlow(currentStatus())
    val status: StateFlow<NetworkStatus> = _status.asStateFlow()

    fun currentStatus(): NetworkStatus {
        val cm = connectivityManager ?: return NetworkStatus.Unavailable
        val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
        return if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
            NetworkStatus.Available else NetworkStatus.Unavailable
    }

    fun observe(owner: LifecycleOwner): Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(NetworkStatus.Available) }
            // Another network may still be up when one is lost, so the state is queried again
            // rather than assumed Unavailable.
            override fun onLost(network: Network) { trySend(currentStatus()) }
            override fun onUnavailable() { trySend(NetworkStatus.Unavailable) }
        }
        // Sent before the callback is registered, so a collector gets the current state at once
        // even if no callback fires.
        trySend(currentStatus())
        val cm = connectivityManager
        cm?.registerDefaultNetworkCallback(callback)
        // Runs when collection stops, such as when the lifecycle falls below STARTED, and
        // unregisters the callback.
        awaitClose { cm?.unregisterNetworkCallback(callback) }
    }
        .distinctUntilChanged()
        .onEach {
            _status.value = it
            // Connections is what the screens read (LandingFragment's offline state).
            Connections.updateNetworkStatus(it == NetworkStatus.Available)
        }
        .flowWithLifecycle(owner.lifecycle)
}
