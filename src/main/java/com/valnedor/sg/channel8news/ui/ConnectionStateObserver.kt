package com.valnedor.sg.channel8news.ui

import kotlinx.coroutines.flow.take

internal suspend fun BaseFragment<*>.observeConnectionState()
{
    // take(1) reacts only to the first connectivity value, then stops collecting.
    mainViewModel.isConnected().take(1).collect { RefreshContentCollector(this).invoke(it) }
}
