/*
 * Picks a view model factory on each call. It uses the owner's default factory when the owner is a
 * DefaultViewModelOwner with a non-null one, otherwise the fragment's own default factory.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import androidx.fragment.app.Fragment
import unnamed.DefaultViewModelOwner
import unnamed.LazyProvider
import unnamed.Supplier2
import unnamed.ViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val ownerDelegate: LazyProvider<ViewModelStoreOwner>
) : Supplier2<ViewModelFactory> {
    override fun invoke(): ViewModelFactory {
        return (ownerDelegate.value as? DefaultViewModelOwner)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
