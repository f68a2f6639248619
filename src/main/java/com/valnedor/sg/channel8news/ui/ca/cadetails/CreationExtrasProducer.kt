/*
 * Supplies CreationExtras for a lazily created ViewModel. It tries the caller's producer first,
 * then the owner's default extras, and ends with an empty set.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val storeOwner: ViewModelStoreOwner
        val defaultOwner: HasDefaultViewModelProviderFactory?
        val producer = this.extrasProducer
        // A null producer and a producer that returns null both fall through to the owner's
        // defaults.
        if (producer != null) {
            val extras: CreationExtras? = producer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // The lazy owner is resolved here only when no custom extras came back.
        storeOwner = this.ownerDelegate.value
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            defaultOwner = storeOwner
        } else {
            defaultOwner = null
        }

        if (defaultOwner != null) {
            return defaultOwner.defaultViewModelCreationExtras
        }

        // Owners without a default factory get CreationExtras.Empty.
        return CreationExtras.Empty
    }
}
