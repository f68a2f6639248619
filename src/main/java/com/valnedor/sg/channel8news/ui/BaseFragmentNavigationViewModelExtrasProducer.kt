package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class BaseFragmentNavigationViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Lambda<CreationExtras>(0),
    () -> CreationExtras {
    /**
     * Uses the producer's extras when it yields some, otherwise the activity's default creation extras.
     */
    override fun invoke(): CreationExtras {
        // A null producer and a null result both fall back; requireActivity throws while the
        // fragment is detached.
        return extrasProducer?.invoke()
            ?: (fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
