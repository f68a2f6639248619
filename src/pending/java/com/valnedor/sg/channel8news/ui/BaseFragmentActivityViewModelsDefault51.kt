package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.x1_2
import kotlin.jvm.internal.Lambda

class BaseFragmentActivityViewModelsDefault51(private val fragment: Fragment) : Lambda(0),
    mp.a_2<x1_2> {
    /**
     * Returns the default view model factory of the fragment's activity.
     */
    override fun invoke(): x1_2 {
        // Looked up on every call; requireActivity throws IllegalStateException while the fragment
        // is not attached.
        return (fragment.requireActivity().defaultViewModelProviderFactory)
    }
}
