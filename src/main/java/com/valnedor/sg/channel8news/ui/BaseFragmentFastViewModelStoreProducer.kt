package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * The activity is looked up only when invoked, never at construction.
 */
class BaseFragmentFastViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    /**
     * Returns the view model store of the fragment's activity.
     */
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException while the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
