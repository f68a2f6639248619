/*
 * Supplies creation extras by fallback. It returns the producer's result when a producer is given,
 * otherwise the owner's default extras when the owner is a DefaultViewModelOwner, else
 * CreationExtras.Empty.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import unnamed.CreationExtras
import unnamed.DefaultViewModelOwner
import unnamed.LazyProvider
import unnamed.Supplier2
import androidx.lifecycle.ViewModelStoreOwner

private class CreationExtrasSupplier(
    private val extrasProducer:  Supplier2<CreationExtras>?,
    private val ownerDelegate: LazyProvider<ViewModelStoreOwner>
) : Supplier2<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? DefaultViewModelOwner)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
