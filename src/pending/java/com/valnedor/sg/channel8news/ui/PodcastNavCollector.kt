/*
 * Passes every emitted string, null included, straight to the fragment's handlePodcastOpen.
 */
package com.valnedor.sg.channel8news.ui

import kotlinx.coroutines.flow.FlowCollector

internal class PodcastNavCollector<T>(private val fragment: BaseFragment<T>) : FlowCollector<String?>
{
    override suspend fun emit(value: String?)
    {
        fragment.handlePodcastOpen(value)
    }
}
