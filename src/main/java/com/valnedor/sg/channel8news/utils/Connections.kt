package com.valnedor.sg.channel8news.utils

/**
 * A centralized utility to track and provide the network connectivity state.
 */
object Connections {
    /**
     * Volatile so that a status written on one thread is seen by readers on other threads. It
     * reads false until the first update reports a connection.
     */
    @Volatile
    private var isNetworkConnected: Boolean = false

    /**
     * Returns whether the network is currently considered available.
     */
    fun isNetworkAvailable(): Boolean = isNetworkConnected

    /**
     * Returns whether the network is currently considered not available.
     */
    fun isNetworkNotAvailable(): Boolean = !isNetworkConnected

    internal fun updateNetworkStatus(isConnected: Boolean) {
        // Logs and writes only when the status actually changes.
        if (isNetworkConnected != isConnected) {
            MLog.d("NetworkMonitor", "Network status changed: old=$isNetworkConnected, new=$isConnected")
            isNetworkConnected = isConnected
        }
    }
}
