/*
 * Returns the view model store of the owner held by ownerDelegate, reading the delegate's value
 * again on every call rather than keeping the store.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import unnamed.LazyProvider
import unnamed.Supplier2
import unnamed.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreSupplier(
    private val ownerDelegate: LazyProvider<ViewModelStoreOwner>
) : Supplier2<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
