/*
 * Returns the host activity's ViewModelStore, so view models obtained through it live as long as
 * the activity, not the fragment.
 */
package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class BaseFragmentThemeViewModelStoreProducer(
    private val fragment: Fragment,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
