/*
 * Hands out the host activity's default ViewModel factory, so the fragment must be attached to an
 * activity when this runs.
 */
package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class HostActivityFactoryProducer15(private val fragment: Fragment) : () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory
    {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
