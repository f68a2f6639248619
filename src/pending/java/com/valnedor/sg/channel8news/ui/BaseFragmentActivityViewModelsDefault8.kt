package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class BaseFragmentActivityViewModelsDefault8(private val extrasProducer: mp.a_2<q5.a_2>?, private val fragment: Fragment) : Lambda(0),
    mp.a_2<q5.a_2> {
    /**
     * Uses the producer's extras when it yields some, otherwise the activity's default creation extras.
     */
    override fun invoke(): q5.a_2 {
        // A null producer and a null result both fall back; requireActivity throws while the
        // fragment is detached.
        return extrasProducer?.invoke()
            ?: (fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
