/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing the Lazy on the first call, so
 * ViewModels are scoped to that owner.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ArticleFragmentOwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
