/*
 * Forwards each connectivity boolean to the fragment's refreshFragmentContent, suspending until it
 * returns.
 */
package com.valnedor.sg.channel8news.ui

internal class RefreshContentCollector(private val fragment: BaseFragment<*>)
{
    suspend operator fun invoke(refresh: Boolean)
    {
        fragment.refreshFragmentContent(refresh)
    }
}
