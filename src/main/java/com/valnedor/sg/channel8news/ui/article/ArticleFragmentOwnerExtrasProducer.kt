/*
 * Resolves CreationExtras for a ViewModel with a lazily chosen owner. A non-null result from the
 * given producer is used as is. Otherwise the owner's default extras are used, or
 * CreationExtras.Empty when the owner has no default factory.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

class ArticleFragmentOwnerExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val promotedCreationExtras = extrasProducer?.invoke()
        if (promotedCreationExtras != null) {
            return promotedCreationExtras
        } else {
            // The owner is resolved only on this path, so supplying extras never forces the lazy
            // owner.
            val owner = ownerDelegate.value
            return if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }

}
