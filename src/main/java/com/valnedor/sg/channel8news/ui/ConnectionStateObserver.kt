package com.valnedor.sg.channel8news.ui

import kotlinx.coroutines.flow.take

internal suspend fun BaseFragment<*>.observeConnectionState()
{
    // Reacts to every connectivity value for as long as collection continues.
    mainViewModel.isConnected().collect { RefreshContentCollector(this).invoke(it) }
}
