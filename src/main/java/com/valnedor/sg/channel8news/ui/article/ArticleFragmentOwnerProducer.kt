/*
 * Wraps a lambda as a Function0 class. It calls the producer anew on every invoke and does not
 * cache the owner.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.ViewModelStoreOwner

class ArticleFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
