/*
 * Supplies CreationExtras for building a view model, taken from the host activity unless a
 * producer is passed in.
 */
package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class BaseFragmentFastViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * The fallback applies only when no producer was given, and requireActivity throws while the
     * fragment is detached.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
