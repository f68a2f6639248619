package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.c2_2
import kotlin.jvm.internal.Lambda

/**
 * The activity is looked up only when invoked, never at construction.
 */
class BaseFragmentActivityViewModelsDefault46(private val fragment: Fragment) : Lambda(0),
    mp.a_2<c2_2> {
    /**
     * Returns the view model store of the fragment's activity.
     */
    override fun invoke(): c2_2 {
        // requireActivity throws IllegalStateException while the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
