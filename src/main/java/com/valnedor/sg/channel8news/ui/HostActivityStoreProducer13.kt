/*
 * Returns the host activity's ViewModelStore, making resulting view models activity-scoped; needs
 * an attached fragment.
 */
package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class HostActivityStoreProducer13(private val fragment: Fragment) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore
    {
        return fragment.requireActivity().viewModelStore
    }
}
