/*
 * Hands out the host activity's ViewModelStore; requireActivity throws if the fragment has no
 * activity.
 */
package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class HostActivityStoreProducer10(private val fragment: Fragment) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore
    {
        return fragment.requireActivity().viewModelStore
    }
}
