/*
 * Returns the caller's extras producer result if present, else the host activity's default
 * creation extras; requireActivity throws when detached.
 */
package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class HostActivityExtrasProducer14(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras
{
    override fun invoke(): CreationExtras
    {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
