/*
 * Calls the wrapped owner producer anew on every invocation, without caching its result.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
