/*
 * Supplies the lazily resolved owner's ViewModelStore. The first call initialises the Lazy, and
 * later calls reuse the same owner.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ArticleFragmentOwnerStoreProducer2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
