/*
 * Forwards each network status from networkMonitor to the main view model as a boolean that is
 * true only for Available.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.utils.NetworkMonitor

import kotlinx.coroutines.flow.collectLatest

private suspend fun MainActivity.observeNetworkStatus() {
    networkMonitor.status.collectLatest { status ->
        mainViewModel.updateNetworkStatus(
            status == NetworkMonitor.NetworkStatus.Available
        )
    }
    error("SharedFlow never completes, this call should never return.")
}
