package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class BaseFragmentActivityFactoryProducer51(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    /**
     * Returns the default view model factory of the fragment's activity.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Looked up on every call; requireActivity throws IllegalStateException while the fragment
        // is not attached.
        return (fragment.requireActivity().defaultViewModelProviderFactory)
    }
}
