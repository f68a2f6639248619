/*
 * Produces CreationExtras in this order: the given producer's non-null result, then the lazy
 * owner's default extras, then CreationExtras.Empty if the owner lacks a default factory.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

class ArticleFragmentOwnerExtrasProducer2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val promotedCreationExtras = extrasProducer?.invoke()
        if (promotedCreationExtras != null) {
            return promotedCreationExtras
        } else {
            // The Lazy is read only when no extras were supplied, so the owner is not created
            // needlessly.
            val owner = ownerDelegate.value
            return if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }

}
